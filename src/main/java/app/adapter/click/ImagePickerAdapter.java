/*
 * Grid adapter for choosing up to maxCount images for a new article. Each entry in paths shows as
 * a thumbnail with a delete button, and while fewer than maxCount are chosen one extra trailing
 * cell shows a fixed add image. Tapping any cell opens the gallery picker preloaded with the
 * current selection, started for result with request code 1. Tapping delete removes the entry at
 * that index from the activity's selected media, its attachments and its picture adapter's paths
 * together. Both listener fields act as switches: they are cast to concrete types when clicked, so
 * they must be those types.
 */
package app.adapter.click;

import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvero.android.petknow.ui.activity.circle.ArticleAddActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.zenvero.android.petknow.R;

import app.ui.listeners.circle.ArticleAddCallback;
import app.util2.engine.GlideEngine;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;

public class ImagePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Upper bound on cells. getItemCount and getItemViewType compare paths.size() with it to
     * decide whether the add cell exists.
     */
    public int maxCount = 9;
    /**
     * Image paths in display order. The delete handler removes the same index from this list and
     * the activity's lists, so index i must refer to the same image in all of them.
     */
    public List<String> paths = new ArrayList<>();

    /**
     * Neither interface declares a method. A non-null value enables the click, and the object is
     * then cast to ArticleAddCallback or ArticleAddActivity.
     */
    public OnDeleteListener deleteListener;
    public OnAddListener addListener;

    public interface OnDeleteListener {

    }

    public interface OnAddListener {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout resource. Only the binding below tells them
        // apart.
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131492952, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int itemViewType = getItemViewType(position);

        // Only real images (type 1) show the delete button. The add cell uses GONE, so the hidden
        // button takes no space.
        int deleteButtonVisibility = itemViewType == 1 ? View.VISIBLE : View.GONE;

        if (itemViewType == 1) {
            Glide.with(holder.itemView.getContext())
                    .load(paths.get(position))
                    .centerCrop()
                    .into(((ImageViewHolder) holder).imageView);
        } else {
            // The add cell loads a fixed drawable resource instead of a path. Its position equals
            // paths.size(), which paths.get would reject.
            Glide.with(holder.itemView.getContext()).load(2131623939).into(((ImageViewHolder) holder).imageView);
        }

        ((ImageViewHolder) holder).deleteButton.setVisibility(deleteButtonVisibility);

        ((ImageViewHolder) holder).deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    // deleteListener must be an ArticleAddCallback. The removal goes through its
                    // activity's lists directly, since OnDeleteListener has no method to call.
                    ArticleAddCallback callback = (ArticleAddCallback) deleteListener;
                    // All three lists are removed at the same index. Removing from only one would
                    // shift its later entries out of line with the others.
                    callback.activity.selectedMedia.remove(position);
                    callback.activity.attachments.remove(position);
                    callback.activity.picAdapter.paths.remove(position);
                    // The activity's picture adapter is notified only after all three removals, so
                    // its rows rebind against lists that agree.
                    callback.activity.picAdapter.notifyDataSetChanged();
                }
            }
        });

        ((ImageViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addListener != null) {
                    // addListener must itself be the ArticleAddActivity. The picker is created
                    // from it, so that activity receives the result.
                    ArticleAddActivity activity = (ArticleAddActivity) addListener;
                    List<LocalMedia> selectedMedia = activity.selectedMedia;
                    // Opens the image-only gallery, passing selectedMedia so earlier choices start
                    // checked. The limits are 1 to 9 images, with camera, preview and compression
                    // at quality 70, and the result is requested with code 1. maxSelectNum is
                    // fixed at 9, the same as the default maxCount, so changing maxCount alone
                    // does not change the picker's limit.
                    PictureSelector.create(activity)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isWeChatStyle(false)
                            .isUseCustomCamera(false)
                            .isPageStrategy(false)
                            .isWithVideoImage(false)
                            .isMaxSelectEnabledMask(true)
                            .maxSelectNum(9)
                            .minSelectNum(1)
                            .maxVideoSelectNum(1)
                            .imageSpanCount(3)
                            .isReturnEmpty(false)
                            .closeAndroidQChangeWH(true)
                            .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .isOriginalImageControl(false)
                            .selectionMode(2)
                            .isSingleDirectReturn(true)
                            .isPreviewImage(true)
                            .isPreviewVideo(true)
                            .isEnablePreviewAudio(true)
                            .isCamera(true)
                            .isZoomAnim(true)
                            .isEnableCrop(false)
                            .isCompress(true)
                            .compressQuality(70)
                            .synOrAsy(false)
                            .queryMaxFileSize(10.0F)
                            .withAspectRatio(1, 1)
                            .hideBottomControls(true)
                            .isGif(false)
                            .freeStyleCropEnabled(true)
                            .circleDimmedLayer(false)
                            .showCropFrame(true)
                            .showCropGrid(true)
                            .isOpenClickSound(false)
                            .selectionData(selectedMedia)
                            .cutOutQuality(80)
                            .minimumCompressSize(100)
                            .forResult(1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: 4 paths with maxCount 9 gives 5 cells, the last being the add cell. With 9
        // paths the count is 9 and no add cell appears. Beyond maxCount paths, only the first
        // maxCount are shown.
        if (paths.size() < maxCount) {
            return paths.size() + 1;
        }
        return maxCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is an image and type 2 the add cell. Example: with 4 paths, positions 0–3 give 1
        // and position 4 gives 2. Once the list is full, every position is 1.
        if (paths.size() < maxCount) {
            if (position < paths.size()) {
                return 1;
            } else {
                return 2;
            }
        } else {
            return 1;
        }
    }

    /**
     * Holds the thumbnail and delete views of the shared cell layout, looked up once per holder.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView, deleteButton;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            deleteButton = itemView.findViewById(R.id.delete);
        }
    }
}
