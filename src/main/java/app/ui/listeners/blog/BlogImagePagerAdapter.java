/*
 * Feeds the blog detail image pager and presents more than one image as an endless loop: it
 * reports a huge count and maps each position back onto the list with a modulo. Each page is a
 * fresh ImageView loaded through Glide. When its bitmap arrives, the height that image needs at
 * full screen width is written into the activity's imageHeights array, which
 * BlogPageChangeListener reads to size the pager.
 */
package app.ui.listeners.blog;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.util2.AppUtils;

import com.zenvero.android.petknow.ui.activity.home.BlogDetailActivity;

import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.ImageViewTarget;

public class BlogImagePagerAdapter extends PagerAdapter {
    public final BlogDetailActivity activity;
    public final int pageCount;
    public final List<String> imageUrls;

    public BlogImagePagerAdapter(BlogDetailActivity activity, int pageCount, List<String> imageUrls) {
        this.activity = activity;
        this.pageCount = pageCount;
        this.imageUrls = imageUrls;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // For example, with three images, position 7 shows image 1.
        int index = position % pageCount;
        String url = imageUrls.get(index);
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestBuilder<Bitmap> request = Glide.with(activity.getApplicationContext()).asBitmap();
        request = request.load(AppUtils.buildPictureUrl(url));
        request.into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void setResource(Bitmap bitmap) {
                if (bitmap != null) {
                    float height = bitmap.getHeight();
                    float width = bitmap.getWidth();
                    // Height over width keeps the aspect ratio: an 800 by 600 bitmap on a
                    // 1080-pixel-wide screen gives 0.75 and a stored height of 810.
                    float imageRatio = height / width;
                    activity.imageHeights[index] = (int)(activity.screenWidth * imageRatio);
                    imageView.setImageBitmap(bitmap);
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public int getCount() {
        // Allocates the shared height array here, sized to pageCount, because the pager asks for
        // the count before it creates any page.
        if (activity.imageHeights == null || activity.imageHeights.length != pageCount) {
            activity.imageHeights = new int[pageCount];
        }
        if (imageUrls == null) {
            return 0;
        }
        // Zero or one image returns the real count, so a single picture does not loop.
        if (pageCount <= 1) return pageCount;
        return Integer.MAX_VALUE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
