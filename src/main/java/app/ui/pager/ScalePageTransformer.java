/*
 * Holds a mode plus a page width and height for ViewPager pages, with 80 and 60 as the defaults.
 */
package app.ui.pager;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    public int mode;
    public float width = 80;
    public float height = 60;

    public ScalePageTransformer(int mode, float width, float height) {
        this.mode = mode;
        // -1 keeps the default value
        if (Float.compare(width, -1) != 0) {
            this.width = width;
        }
        if (Float.compare(height, -1) != 0) {
            this.height = height;
        }
    }

}
