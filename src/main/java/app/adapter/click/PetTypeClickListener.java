/*
 * Marks one pet as selected. It reads the row index from the clicked view's tag and stores that
 * pet's id in the activity's petId. It then moves the pet type adapter's highlight to that index
 * and redraws every row. Nothing happens while the adapter has no listener.
 */
package app.adapter.click;

import android.view.View;

import com.zenvero.android.petknow.bean.response.UserInfoResponse;
import com.zenvero.android.petknow.ui.adapter.PetTypeAdapter;

import app.ui.listeners.circle.PetTypeSelectListener;

public class PetTypeClickListener implements View.OnClickListener {

    public final PetTypeAdapter adapter;

    public PetTypeClickListener(PetTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            int index = (int) view.getTag();
            // The adapter's listener must be a PetTypeSelectListener. Its items list must hold
            // UserInfoResponse.Pet entries indexed like the tags.
            PetTypeSelectListener selectListener = (PetTypeSelectListener) adapter.listener;
            selectListener.activity.petId = ((UserInfoResponse.Pet) selectListener.items.get(index)).get_id();
            PetTypeAdapter petTypeAdapter = selectListener.activity.petTypeAdapter;
            petTypeAdapter.selectedPosition = index;
            petTypeAdapter.notifyDataSetChanged();
        }
    }
}
