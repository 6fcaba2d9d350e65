/*
 * Static helpers that convert between adapter positions and list indices by adding or subtracting
 * the header count.
 */
package app.text;

import android.view.View;

import java.util.List;

/**
 * List positions shared by the adapters.
 */
public final class StringUtils {

    /**
     * The adapter position of the last item, for adapters without a footer view: e.g. 3 items
     * after 1 header give 3 with offset 1.
     */
    public static int lastItemIndex(List<?> items, int headerCount, int offset) {
        return items.size() + headerCount - offset;
    }

    /** Tags an item's view with its list index, which the adapters' click listeners read back. */
    public static void setItemPosition(int position, int headerCount, View itemView) {
        // Subtracting the header count turns the tag into a data index: adapter position 4 after 1
        // header is tagged 3.
        itemView.setTag(position - headerCount);
    }
}
