/*
 * Stand-in for the app-update library, which no registry serves: update() shows the update
 * dialog (UpdateAppActivity) with the title, content and force flag given; "update" hands the
 * download URL to Android's view intent.
 */
package update;

import android.content.Context;
import android.content.Intent;

import model.UiConfig;
import model.UpdateConfig;

public class UpdateAppUtils {

    private static final UpdateAppUtils instance = new UpdateAppUtils();
    private static Context context;

    private String apkUrl;
    private String updateTitle;
    private String updateContent;
    private UpdateConfig updateConfig = new UpdateConfig();

    public static void init(Context context) {
        UpdateAppUtils.context = context.getApplicationContext();
    }

    public static UpdateAppUtils getInstance() {
        return instance;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
        return this;
    }

    public UpdateAppUtils updateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        // The UI config is dropped here, while the library reads its uiType to pick the dialog's
        // layout.
        return this;
    }

    public void update() {
        context.startActivity(new Intent(context, UpdateAppActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("title", updateTitle)
                .putExtra("content", updateContent)
                .putExtra("url", apkUrl)
                .putExtra("force", updateConfig.force));
    }
}
