/*
 * Stand-in for the picture-picker library: the picker's options. Android's picker has no crop,
 * camera or preview settings, so those are taken and ignored; the number of images decides
 * whether several may be chosen.
 */
package com.luck.picture.lib;

import android.content.Context;
import android.content.Intent;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class PictureSelectionModel {

    static Context appContext;

    private final PictureSelector selector;
    private int maxSelectNum = 1;

    PictureSelectionModel(PictureSelector selector) {
        this.selector = selector;
        appContext = selector.activity.getApplicationContext();
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Opens Android's image picker; the result comes back to the activity under requestCode. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        selector.activity.startActivityForResult(intent, requestCode);
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) { return this; }
    public PictureSelectionModel isWeChatStyle(boolean value) { return this; }
    public PictureSelectionModel isUseCustomCamera(boolean value) { return this; }
    public PictureSelectionModel isPageStrategy(boolean value) { return this; }
    public PictureSelectionModel isWithVideoImage(boolean value) { return this; }
    public PictureSelectionModel isMaxSelectEnabledMask(boolean value) { return this; }
    public PictureSelectionModel minSelectNum(int value) { return this; }
    public PictureSelectionModel maxVideoSelectNum(int value) { return this; }
    public PictureSelectionModel imageSpanCount(int value) { return this; }
    public PictureSelectionModel isReturnEmpty(boolean value) { return this; }
    public PictureSelectionModel closeAndroidQChangeWH(boolean value) { return this; }
    public PictureSelectionModel closeAndroidQChangeVideoWH(boolean value) { return this; }
    public PictureSelectionModel setRequestedOrientation(int value) { return this; }
    public PictureSelectionModel isOriginalImageControl(boolean value) { return this; }
    public PictureSelectionModel selectionMode(int value) { return this; }
    public PictureSelectionModel isSingleDirectReturn(boolean value) { return this; }
    public PictureSelectionModel isPreviewImage(boolean value) { return this; }
    public PictureSelectionModel isPreviewVideo(boolean value) { return this; }
    public PictureSelectionModel isEnablePreviewAudio(boolean value) { return this; }
    public PictureSelectionModel isCamera(boolean value) { return this; }
    public PictureSelectionModel isZoomAnim(boolean value) { return this; }
    public PictureSelectionModel isEnableCrop(boolean value) { return this; }
    public PictureSelectionModel isCompress(boolean value) { return this; }
    public PictureSelectionModel compressQuality(int value) { return this; }
    public PictureSelectionModel synOrAsy(boolean value) { return this; }
    /**
     * No size filter here, while the library leaves files larger than this out of its gallery.
     */
    public PictureSelectionModel queryMaxFileSize(float value) { return this; }
    public PictureSelectionModel withAspectRatio(int x, int y) { return this; }
    public PictureSelectionModel hideBottomControls(boolean value) { return this; }
    public PictureSelectionModel isGif(boolean value) { return this; }
    public PictureSelectionModel freeStyleCropEnabled(boolean value) { return this; }
    public PictureSelectionModel circleDimmedLayer(boolean value) { return this; }
    public PictureSelectionModel showCropFrame(boolean value) { return this; }
    public PictureSelectionModel showCropGrid(boolean value) { return this; }
    public PictureSelectionModel isOpenClickSound(boolean value) { return this; }
    /**
     * The already chosen media are dropped, so nothing starts ticked, unlike the library, which
     * shows them as selected.
     */
    public PictureSelectionModel selectionData(List<LocalMedia> value) { return this; }
    public PictureSelectionModel cutOutQuality(int value) { return this; }
    public PictureSelectionModel minimumCompressSize(int value) { return this; }
}
