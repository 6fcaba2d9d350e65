/* Stand-in for the upload SDK (com.qiniu.android): where uploads go. */
package com.qiniu.android.common;

public abstract class Zone {

    /** The upload URL for the host, over https or http. */
    public abstract String upHost(boolean useHttps);
}
