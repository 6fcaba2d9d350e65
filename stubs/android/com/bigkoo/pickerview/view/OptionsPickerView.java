/* Stand-in for the picker-view library: one wheel of items; confirm reports the chosen index. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int submitColor, int cancelColor) {
        super(context, submitColor, cancelColor);
        this.listener = listener;
        wheel = new NumberPicker(context);
    }

    public void setPicker(List<T> items) {
        String[] shown = new String[items.size()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, shown.length - 1));
        wheel.setDisplayedValues(shown);
        wheel.setValue(0);
    }

    @Override
    View wheels() {
        return wheel;
    }

    @Override
    void confirmed(View confirm) {
        // Always 0 for options2 and options3, since there is one wheel here, where the library can
        // link three wheels and report each index.
        listener.onOptionsSelect(wheel.getValue(), 0, 0, confirm);
    }
}
