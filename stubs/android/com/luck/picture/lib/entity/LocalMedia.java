/* Stand-in for the picture-picker library: one chosen file and the paths the app reads. */
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Only paths here, while the library's also holds mime type, size and dimensions.
 */
public class LocalMedia implements Serializable {

    public String path;
    public String cutPath;
    public String compressPath;
    public String androidQToPath;

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }
}
