/*
 * Stand-in for the picture-picker library (com.luck.picture.lib), which no registry serves in a
 * version that links here: it hands the pick on to Android's own image picker and reads the
 * chosen files back. Only the members the app calls.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * The type is ignored and forResult always asks for images, while the library's gallery would
     * list video or audio for other types.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this);
    }

    /**
     * The files chosen in the picker, each copied into the app's cache (as the library does on
     * Android Q and later), so uploads can read them by path. Nothing is cropped or compressed:
     * the cut and compressed paths are the copy itself. A result with no data gives an empty list.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        Context context = PictureSelectionModel.appContext;
        List<LocalMedia> result = new ArrayList<>();
        for (Uri uri : uris) {
            File copy = new File(context.getCacheDir(), "picked_" + System.nanoTime() + ".png");
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                continue;
            }
            LocalMedia media = new LocalMedia();
            media.path = uri.toString();
            media.androidQToPath = SdkVersionUtils.checkedAndroid_Q() ? copy.getPath() : null;
            media.cutPath = copy.getPath();
            media.compressPath = copy.getPath();
            result.add(media);
        }
        return result;
    }
}
