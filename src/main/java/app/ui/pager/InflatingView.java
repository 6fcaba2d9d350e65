/*
 * A view that keeps a LayoutInflater taken from its context, created once in the constructor, for
 * inflating layouts.
 */
package app.ui.pager;

import android.content.Context;
import android.view.LayoutInflater;

import l.d.a.p.e;

public class InflatingView extends BaseView {

    public LayoutInflater inflater;

    public InflatingView(Context context) {
        super(context, new e());
        inflater = LayoutInflater.from(context);
    }
}
