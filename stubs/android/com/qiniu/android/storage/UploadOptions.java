/* Stand-in for the upload SDK: per-upload options; the app passes none. */
package com.qiniu.android.storage;

public final class UploadOptions {
}
