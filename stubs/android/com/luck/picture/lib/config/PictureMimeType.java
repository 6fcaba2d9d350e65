/* Stand-in for the picture-picker library: the media type asked for. */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
