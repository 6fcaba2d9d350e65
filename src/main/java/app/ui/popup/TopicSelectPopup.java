/*
 * Full-screen popup that lists topics from a TypeListResponse list in a vertical RecyclerView
 * through SelectTopicAdapter. The constructor sets the adapter's listener to a SelectTopicCallback
 * that holds a reference back to this popup, which is the route by which row taps can reach it.
 * The close button and the backdrop both close the popup through animateDismiss, which slides the
 * panel down and dismisses 300 ms later.
 */
package app.ui.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.TypeListResponse;
import com.zenvero.android.petknow.ui.adapter.SelectTopicAdapter;

import java.util.List;

public class TopicSelectPopup extends PopupWindow implements View.OnClickListener {

    public Activity activity;
    public LinearLayout panel;
    public RelativeLayout backdrop;
    public ImageView closeButton;

    public RecyclerView topicList;
    public SelectTopicAdapter topicAdapter = null;

    public interface TopicPopupCallback {
    }

    /**
     * Null unless a caller assigns it; TopicPopupCallback declares no methods.
     */
    public TopicPopupCallback listener = null;

    public TopicSelectPopup(Activity activity, List<TypeListResponse> data) {
        super(activity);
        this.activity = activity;
        View inflate = activity.getLayoutInflater().inflate(R.layout.panel_select_topic, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //不写获取不到焦点，无法坚挺外部点击事件
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(inflate);

        panel = inflate.findViewById(R.id.panel);
        backdrop = inflate.findViewById(R.id.backdrop);

        closeButton = inflate.findViewById(R.id.button_close);
        closeButton.setOnClickListener(this);

        backdrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateDismiss();
            }
        });

        topicList = inflate.findViewById(R.id.recycler_topics);
        topicAdapter = new SelectTopicAdapter(activity, data, null, null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // Vertical is already the LinearLayoutManager default; setting it keeps the orientation
        // explicit.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        topicList.setLayoutManager(layoutManager);
        topicList.setAdapter(topicAdapter);

        // The adapter is built with null for its last two arguments, and its listener field is
        // filled here afterwards.
        topicAdapter.listener = new SelectTopicCallback(this);
    }

    /**
     * A topic row's tap: SelectTopicClickListener highlights it and hands it to the popup's
     * listener.
     */
    public static class SelectTopicCallback implements SelectTopicAdapter.SelectListener {
        /**
         * Final back-reference, so the callback always reaches the popup that created it.
         */
        public final TopicSelectPopup popup;

        public SelectTopicCallback(TopicSelectPopup popup) {
            this.popup = popup;
        }
    }

    /**
     * Shared by the close button and the backdrop; waiting 300 ms before dismiss() lets the
     * slide-out finish.
     */
    public final void animateDismiss() {
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_down_out);
        panel.startAnimation(animation);
        backdrop.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 300);
    }

    @Override
    public void onClick(View view) {
        // Only button_close is handled; any other view routed here does nothing.
        switch (view.getId()) {
            case R.id.button_close:
                animateDismiss();
                break;
        }
    }

}
