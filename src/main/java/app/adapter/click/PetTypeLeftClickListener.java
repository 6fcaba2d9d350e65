/*
 * Handles a tap on a parent type in the pet type popup's left list. It records the parent's name
 * on the popup, highlights the row, replaces the popup's child list with that parent's children
 * and clears the right list's selection. The adapter's listener must be a
 * PetTypePopup.PetTypeLeftSelectCallback. Its references to the popup, both adapters and the
 * parent list hold the shared state.
 */
package app.adapter.click;

import android.view.View;

import app.ui.popup.PetTypePopup;

import com.zenvero.android.petknow.bean.response.CustomTypeListResponse;
import com.zenvero.android.petknow.ui.adapter.PetTypeLeftAdapter;

import java.util.List;

public class PetTypeLeftClickListener implements View.OnClickListener {
	public final PetTypeLeftAdapter adapter;

	public PetTypeLeftClickListener(PetTypeLeftAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		if (adapter.listener != null) {
			// The row index comes from the view's tag, which must hold an Integer; a null tag
			// fails on unboxing.
			int position = (int) view.getTag();
			PetTypePopup.PetTypeLeftSelectCallback callback = (PetTypePopup.PetTypeLeftSelectCallback) adapter.listener;

			callback.popup.selectedParent = callback.parents.get(position).getName();
			callback.leftAdapter.selectedPosition = position;
			callback.leftAdapter.notifyDataSetChanged();
			// Clearing first means a parent with null children leaves the right list empty rather
			// than showing the previous parent's children.
			callback.popup.childTypes.clear();
			List<CustomTypeListResponse.Children> children = callback.parents.get(position).getChildren();
			if (children != null) {
				callback.popup.childTypes.addAll(children);
			}
			// -1 sets no child as selected, so the earlier child highlight does not carry over to
			// the new list.
			callback.rightAdapter.selectedPosition = -1;
			callback.rightAdapter.notifyDataSetChanged();
		}
	}
}
