/*
 * Full-screen gender picker with three tappable rows, each with a check mark, plus cancel and
 * confirm buttons, all routed through one onClick. Tapping a row stores that row's label string in
 * selectedText and shows only that row's check. Confirm hands selectedText to the listener and
 * refuses to close while nothing is chosen. Backdrop taps, cancel and a successful confirm all
 * play the slide-down animation on the panel and dismiss 300 ms later. The selection lives on the
 * instance, so showing the same popup again keeps the last choice.
 */
package app.ui.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvero.android.petknow.R;

import app.util.AppUtils;

/**
 * 宠物性别选择
 */
public class PetGenderPopup extends PopupWindow implements View.OnClickListener {

    public Activity activity;
    public LinearLayout panel;
    public RelativeLayout backdrop;

    public RelativeLayout brotherOption;
    public RelativeLayout sisterOption;
    public RelativeLayout neuteredOption;

    public TextView cancelButton;
    public TextView confirmButton;

    public ImageView brotherCheck;
    public ImageView sisterCheck;
    public ImageView neuteredCheck;

    /**
     * Null until a row is tapped; only the label of the last tapped row is kept.
     */
    public String selectedText;

    /**
     * Optional; when it is null, a valid confirm still closes the popup without reporting
     * anything.
     */
    public OnGenderSelectListener listener = null;

    public interface OnGenderSelectListener {
        void onSelect(String info);
    }

    public PetGenderPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        View inflate = activity.getLayoutInflater().inflate(R.layout.panel_pet_gender, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //不写获取不到焦点，无法坚挺外部点击事件
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(inflate);

        panel = inflate.findViewById(R.id.panel);
        backdrop = inflate.findViewById(R.id.backdrop);
        // Tapping the backdrop view closes the picker the same way cancel does.
        backdrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_down_out);
                panel.startAnimation(animation);
                // Waits 300 ms before dismiss() so the slide-out can play; dismissing at once
                // would remove the panel mid-animation.
                backdrop.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 300);
            }
        });

        brotherOption = inflate.findViewById(R.id.option_male);
        sisterOption = inflate.findViewById(R.id.option_female);
        neuteredOption = inflate.findViewById(R.id.option_neutered);
        cancelButton = inflate.findViewById(R.id.cancel_gender);
        confirmButton = inflate.findViewById(R.id.confirm_gender);

        brotherCheck = inflate.findViewById(R.id.check_brother);
        sisterCheck = inflate.findViewById(R.id.check_sister);
        neuteredCheck = inflate.findViewById(R.id.check_neutered);

        brotherOption.setOnClickListener(this);
        sisterOption.setOnClickListener(this);
        neuteredOption.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Each option case sets selectedText, makes its own check VISIBLE and the other two GONE,
        // so at most one check shows after any option tap.
        switch (view.getId()) {
            case R.id.option_male:
                selectedText = "弟弟";
                brotherCheck.setVisibility(View.VISIBLE);
                sisterCheck.setVisibility(View.GONE);
                neuteredCheck.setVisibility(View.GONE);
                break;
            case R.id.option_female:
                selectedText = "妹妹";
                brotherCheck.setVisibility(View.GONE);
                sisterCheck.setVisibility(View.VISIBLE);
                neuteredCheck.setVisibility(View.GONE);
                break;
            case R.id.option_neutered:
                selectedText = "已绝育";
                brotherCheck.setVisibility(View.GONE);
                sisterCheck.setVisibility(View.GONE);
                neuteredCheck.setVisibility(View.VISIBLE);
                break;
            case R.id.cancel_gender:
                Animation cancel = AnimationUtils.loadAnimation(activity, R.anim.slide_down_out);
                panel.startAnimation(cancel);
                backdrop.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 300);
                break;
            case R.id.confirm_gender:
                // TextUtils.isEmpty covers both null (no row tapped yet) and an empty string; the
                // toast shows and the popup stays open.
                if (TextUtils.isEmpty(selectedText)) {
                    AppUtils.showToast("选择不能为空");
                    return;
                }
                // The choice is reported at once; closing follows after the delay below.
                if (listener != null)
                    listener.onSelect(selectedText);
                Animation confirm = AnimationUtils.loadAnimation(activity, R.anim.slide_down_out);
                panel.startAnimation(confirm);
                backdrop.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 300);
                break;
        }
    }
}
