/* Stand-in for the picker-view library, which no registry serves: the indexes chosen in an options picker. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
