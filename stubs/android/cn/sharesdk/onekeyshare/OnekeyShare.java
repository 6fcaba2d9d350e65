/*
 * Stand-in for the share SDK (cn.sharesdk), which no registry serves: it hands the title, text,
 * link and image on to Android's share sheet. Only the members the app calls.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

public class OnekeyShare {

    private String platform;
    private String imageUrl;
    private String title;
    private String titleUrl;
    private String url;
    private String text;

    /** Android's share sheet has no single sign-on step to turn off. */
    public void disableSSOWhenAuthorize() {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** The share sheet reports nothing back, so there is no callback to keep. */
    public void setCallback(Object callback) {
    }

    /** Opens the share sheet, titled with the platform, with the text, the link and the image. */
    public void show(Context context) {
        StringBuilder body = new StringBuilder(text == null ? "" : text);
        for (String part : new String[]{url != null ? url : titleUrl, imageUrl}) {
            if (part != null) {
                body.append('\n').append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, body.toString());
        // Here the platform only titles the chooser, and any app may be picked. The share SDK's
        // OnekeyShare with a platform set shares straight to that platform.
        context.startActivity(Intent.createChooser(send, platform).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
