/*
 * Fills SearchInfoActivity's view fields by id from the source view and sends clicks on the close
 * and clear-history views to onViewClicked. The constructor performs every lookup, and unbind
 * nulls the six fields and removes both listeners. The ButterKnife Utils lookups throw if any of
 * these ids is missing or holds a view of another type.
 */
package com.zenvero.android.petknow.ui.activity.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.ui.widget.MyEditText;
import com.zenvero.android.petknow.ui.widget.SFlowLayout;

public class SearchInfoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null value means the bindings are already released and a second call
     * throws.
     */
    public SearchInfoActivity target;

    /**
     * The close view has no field in the activity and is kept here only so that unbind can remove
     * its listener.
     */
    public View viewClose;
    /**
     * The clear-history view, held for the same reason as viewClose.
     */
    public View viewClear;

    public SearchInfoActivity_ViewBinding(final SearchInfoActivity target, View source) {
        this.target = target;

        View view;
        target.flHot = Utils.findRequiredViewAsType(source, 2131296416, "field 'flHot'", SFlowLayout.class);
        target.flLocal = Utils.findRequiredViewAsType(source, 2131296417, "field 'flLocal'", SFlowLayout.class);
        target.et = Utils.findRequiredViewAsType(source, 2131296396, "field 'et'", MyEditText.class);
        target.rlLocal = Utils.findRequiredViewAsType(source, 2131296653, "field 'rlLocal'", RelativeLayout.class);
        target.tvHotTitle = Utils.findRequiredViewAsType(source, 2131296858, "field 'tvHotTitle'", TextView.class);
        target.tvLocalTitle = Utils.findRequiredViewAsType(source, 2131296861, "field 'tvLocalTitle'", TextView.class);
        // The close view is bound only for its click, so it is found without a cast.
        view = Utils.findRequiredView(source, 2131296823, "method 'onViewClicked'");
        viewClose = view;
        // Debouncing drops clicks that arrive before the next frame, so a fast double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296472, "method 'onViewClicked'");
        viewClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchInfoActivity target = this.target;
        // Guards against running unbind twice, because the listener removal below depends on views
        // that are still set.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flHot = null;
        target.flLocal = null;
        target.et = null;
        target.rlLocal = null;
        target.tvHotTitle = null;
        target.tvLocalTitle = null;

        // Clearing the listeners drops the anonymous classes' references to the activity.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewClear.setOnClickListener(null);
        viewClear = null;
    }
}
