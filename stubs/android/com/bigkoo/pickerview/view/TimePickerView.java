/* Stand-in for the picker-view library: year, month and day wheels within a range; confirm reports the date. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener listener;
    private final DatePicker wheel;

    public TimePickerView(Context context, OnTimeSelectListener listener, int submitColor, int cancelColor,
                          Calendar start, Calendar end, Calendar date) {
        super(context, submitColor, cancelColor);
        this.listener = listener;
        // Only year, month and day wheels, unlike the library, whose type flags can also show
        // hour, minute and second wheels.
        wheel = new DatePicker(context);
        wheel.setCalendarViewShown(false);
        if (start != null) {
            wheel.setMinDate(start.getTimeInMillis());
        }
        if (end != null) {
            wheel.setMaxDate(end.getTimeInMillis());
        }
        Calendar shown = date != null ? date : Calendar.getInstance();
        wheel.updateDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    View wheels() {
        return wheel;
    }

    @Override
    void confirmed(View confirm) {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(wheel.getYear(), wheel.getMonth(), wheel.getDayOfMonth());
        listener.onTimeSelect(chosen.getTime(), confirm);
    }
}
