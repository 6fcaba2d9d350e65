/* Stand-in for the picture-picker library: whether the device runs Android Q or later. */
package com.luck.picture.lib.tools;

import android.os.Build;

public final class SdkVersionUtils {

    public static boolean checkedAndroid_Q() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
