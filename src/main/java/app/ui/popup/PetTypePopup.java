/*
 * Shows a full-screen two-level picker for pet types: parent types in the left list and the
 * children of one parent in the right list. The constructor preselects the first parent, fills
 * childTypes with its children and wires each adapter to a nested callback that holds this popup
 * and the adapters. Confirm hands selectedParent and selectedChild to callback only when both are
 * non-empty, then closes with the same 300 ms scale-out used by cancel and the dimmed background.
 */
package app.ui.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.CustomTypeListResponse;
import com.zenvero.android.petknow.ui.adapter.PetTypeLeftAdapter;
import com.zenvero.android.petknow.ui.adapter.PetTypeRightAdapter;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 宠物种类弹窗
 */
public class PetTypePopup extends PopupWindow implements View.OnClickListener {

    public Activity activity;
    public RelativeLayout dimBackground;
    public RelativeLayout contentPanel;
    public TextView cancelButton;
    public TextView confirmButton;
    public RecyclerView parentList;
    public RecyclerView childList;
    /**
     * When null, confirm with a full selection only closes the popup.
     */
    public SelectListener callback = null;
    /**
     * selectedParent holds a parent type's name; selectedChild starts null, so confirm shows the
     * empty-type toast until it is set.
     */
    public String selectedParent, selectedChild;
    /**
     * The list given to the right adapter; it starts with the first parent's children.
     */
    public List<CustomTypeListResponse.Children> childTypes = new ArrayList<CustomTypeListResponse.Children>();

    public PetTypePopup(Activity activity, List<CustomTypeListResponse> petTypes) {
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_pet_type_popup, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        contentPanel = view.findViewById(R.id.ll_content);
        dimBackground = view.findViewById(R.id.rl_content);
        // A tap on the dimmed area outside the panel plays the scale-out animation and dismisses
        // 300 ms later.
        dimBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentPanel.startAnimation(AnimationUtils.loadAnimation(PetTypePopup.this.activity, R.anim.popup_scale_out));
                dimBackground.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 300);
            }

        });
        cancelButton = view.findViewById(R.id.tv_cancel);
        // The confirm button uses the tv_send id, which is the case onClick handles.
        confirmButton = view.findViewById(R.id.tv_send);
        parentList = view.findViewById(R.id.rv_pet_type_left);
        childList = view.findViewById(R.id.rv_pet_type_right);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        PetTypeLeftAdapter parentAdapter = new PetTypeLeftAdapter(this.activity, petTypes, null, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        parentList.setLayoutManager(layoutManager);
        parentList.setAdapter(parentAdapter);
        // With an empty petTypes nothing is preselected, both lists start empty and selectedParent
        // stays null.
        if (petTypes.size() > 0) {
            selectedParent = petTypes.get(0).getName();
            List<CustomTypeListResponse.Children> children = petTypes.get(0).getChildren();
            // A parent without a children list leaves the right list empty instead of failing.
            if (null != children) {
                childTypes.addAll(children);
            }
        }
        PetTypeRightAdapter childAdapter = new PetTypeRightAdapter(this.activity, childTypes, null, null);
        LinearLayoutManager rightLayoutManager = new LinearLayoutManager(this.activity);
        rightLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        childList.setLayoutManager(rightLayoutManager);
        childList.setAdapter(childAdapter);
        // Listeners are attached only after both adapters exist, because the left callback needs
        // the right adapter as well.
        parentAdapter.listener = new PetTypeLeftSelectCallback(this, petTypes, parentAdapter, childAdapter);
        childAdapter.listener = new PetTypeRightSelectCallback(this, childAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                contentPanel.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.popup_scale_out));
                dimBackground.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 300);
                break;
            case R.id.tv_send:
                // Both names must be non-empty; otherwise a toast is shown and the popup stays
                // open.
                if (!TextUtils.isEmpty(selectedParent) && !TextUtils.isEmpty(selectedChild)) {
                    if (null != callback) {
                        // The choice is delivered before the close animation starts, so the caller
                        // receives it while the popup is still visible.
                        callback.onSelected(selectedParent, selectedChild);
                    }
                    contentPanel.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.popup_scale_out));
                    dimBackground.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    }, 300);
                } else {
                    AppUtils.showToast("种类不能为空");
                }
                break;
        }
    }

    public interface SelectListener {

        /**
         * parent is the chosen parent type's name; child is selectedChild.
         */
        void onSelected(String parent, String child);

    }

    /**
     * A parent row's tap: PetTypeLeftClickListener selects it and refills the child list.
     */
    public static class PetTypeLeftSelectCallback implements PetTypeLeftAdapter.ItemListener {
        /**
         * The popup that created this callback.
         */
        public final PetTypePopup popup;
        /**
         * The same petTypes list given to the popup and to the left adapter.
         */
        public final List<CustomTypeListResponse> parents;
        /**
         * The adapter whose listener field holds this callback.
         */
        public final PetTypeLeftAdapter leftAdapter;
        /**
         * The adapter that shows the popup's childTypes list.
         */
        public final PetTypeRightAdapter rightAdapter;

        public PetTypeLeftSelectCallback(PetTypePopup popup, List<CustomTypeListResponse> parents,
                                         PetTypeLeftAdapter leftAdapter, PetTypeRightAdapter rightAdapter) {
            this.popup = popup;
            this.parents = parents;
            this.leftAdapter = leftAdapter;
            this.rightAdapter = rightAdapter;
        }
    }

    /**
     * A child row's tap: PetTypeRightClickListener selects it.
     */
    public static class PetTypeRightSelectCallback implements PetTypeRightAdapter.ItemListener {
        /**
         * The popup that created this callback.
         */
        public final PetTypePopup popup;
        /**
         * The adapter whose listener field holds this callback.
         */
        public final PetTypeRightAdapter rightAdapter;

        public PetTypeRightSelectCallback(PetTypePopup popup, PetTypeRightAdapter rightAdapter) {
            this.popup = popup;
            this.rightAdapter = rightAdapter;
        }
    }
}
