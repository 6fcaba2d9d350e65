/*
 * Handles a tap on a child type in the pet type popup's right list, storing the child's name on
 * the popup and moving the highlight to that row.
 */
package app.adapter.click;

import android.view.View;

import app.ui.popup.PetTypePopup;

import com.zenvero.android.petknow.ui.adapter.PetTypeRightAdapter;

public class PetTypeRightClickListener implements View.OnClickListener {
	public final PetTypeRightAdapter adapter;

	public PetTypeRightClickListener(PetTypeRightAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		if (adapter.listener != null) {
			int position = (int) view.getTag();
			PetTypePopup.PetTypeRightSelectCallback callback = (PetTypePopup.PetTypeRightSelectCallback) adapter.listener;

			// The index reads popup.childTypes, the list the left-list click refills. It must fall
			// within that list, or get throws IndexOutOfBoundsException.
			callback.popup.selectedChild = callback.popup.childTypes.get(position).getName();
			callback.rightAdapter.selectedPosition = position;
			callback.rightAdapter.notifyDataSetChanged();
		}
	}
}
