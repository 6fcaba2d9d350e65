/*
 * Search entry screen that shows hot words and the locally stored search history. onCreate starts
 * an ApiClient request for the hot words, subscribed on the io scheduler and observed on the main
 * thread. The response passes through a ResponseObserver that wraps a SearchHotObserver built on
 * an AppPresenter whose searchView is this activity. onCreate then reads the "local_search"
 * preference, splits it into historyList and adds one tag view per entry to flLocal. Keyboard
 * actions go to SearchInfoEditorListener and tag clicks go to SearchInfoClickListener, and both
 * listeners receive this activity. The clear-history button prepares a ConfirmDialog whose confirm
 * callback empties the tags and the stored preference.
 */
package com.zenvero.android.petknow.ui.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvero.android.petknow.ui.widget.MyEditText;
import com.zenvero.android.petknow.ui.widget.SFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import lib.app.core.main.model.DataModel;
import app.net.ApiClient;
import app.net.callback.ResponseObserver;
import app.mvp.AppPresenter;
import app.mvp.SearchHotObserver;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.blog.SearchInfoClickListener;
import app.ui.listeners.blog.SearchInfoEditorListener;
import app.ui.popup.ConfirmDialog;
import app.pet.module.main.view.SearchView;
import app.util.AppUtils;

public class SearchInfoActivity extends BaseActivity implements SearchView {
    @BindView(2131296416)
    public SFlowLayout flHot;
    @BindView(2131296417)
    public SFlowLayout flLocal;
    @BindView(2131296396)
    public MyEditText et;
    @BindView(2131296653)
    public RelativeLayout rlLocal;
    @BindView(2131296858)
    public TextView tvHotTitle;
    @BindView(2131296861)
    public TextView tvLocalTitle;
    public Context context;
    /**
     * The number of history tags currently shown. It is set from historyList in onCreate and reset
     * to 0 when the history is cleared.
     */
    public int lCount = 0;
    /**
     * Starts empty and is replaced with a resizable copy of the stored entries when any history
     * exists.
     */
    public List<String> historyList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492911);
        AppUtils.setLightStatusBar(this);

        ButterKnife.bind(this);
        context = this;

        // Request the hot search words
        AppPresenter presenter = new AppPresenter();
        // The presenter sends its search results to this activity through searchView.
        presenter.searchView = this;
        DataModel model = presenter.model;
        SearchHotObserver hotObserver = new SearchHotObserver(presenter);
        // Fails with a NullPointerException before the request is sent if the presenter has no
        // model.
        Objects.requireNonNull(model);
        ApiClient apiClient = ApiClient.instance;
        ResponseObserver observer = new ResponseObserver<>(hotObserver);
        // Requests hot words for a single fixed category. Because of subscribeOn and observeOn,
        // the network call runs on the io scheduler and the results reach the observer on the main
        // thread.
        apiClient.apiService.getHotWordList("文章")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        // Read with an empty-string default, so a missing preference behaves like no history.
        String str = (String) AppUtils.getPreference("local_search", "");
        // Both an empty value and the exact text "[]" hide the whole local-history section.
        if (TextUtils.isEmpty(str) || str.equals("[]")) {
            rlLocal.setVisibility(View.GONE);
        } else {
            // Entries are separated by "※". For example, "cat※dog" gives the list [cat, dog] and
            // lCount 2.
            String[] history = str.split("※");
            historyList = Arrays.asList(history);
            // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList that can
            // grow or shrink.
            historyList = new ArrayList<>(historyList);
            lCount = historyList.size();
            rlLocal.setVisibility(View.VISIBLE);
            flLocal.removeAllViews();
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            // Right and bottom margins of 8dp space the tags both within and between rows of the
            // flow layout.
            lp.setMargins(0, 0, AppUtils.dpToPx(context, 8.0F), AppUtils.dpToPx(context, 8.0F));
            for (int i = 0; i < lCount; i++) {
                String text = historyList.get(i);
                // The view is inflated without a parent, so the lp passed to addView below
                // supplies its layout parameters.
                View v = getLayoutInflater().inflate(2131493072, null);
                TextView tvTag = v.findViewById(2131296801);
                LinearLayout rlTag = v.findViewById(2131296519);
                ImageView ivDel = v.findViewById(2131296450);
                tvTag.setText(text);
                rlTag.setSelected(false);
                tvTag.setSelected(false);
                // History tags start unselected and without their delete icon.
                ivDel.setVisibility(View.GONE);
                flLocal.addView(v, lp);
                // Each tag's listener holds that tag's own text.
                v.setOnClickListener(new SearchInfoClickListener(this, text));
            }
        }
        tvHotTitle.getPaint().setFakeBoldText(true);
        tvLocalTitle.getPaint().setFakeBoldText(true);
        // Handles the keyboard's editor action for the search field through a listener that holds
        // this activity.
        et.setOnEditorActionListener(new SearchInfoEditorListener(this));
    }

    /**
     * Handles the close view, which finishes the activity, and the clear-history view, which
     * prepares the confirm dialog.
     */
    @OnClick({2131296823, 2131296472})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131296823:
                finish();
                break;
            case 2131296472:
                // The dialog's message view and confirm listener are set here.
                ConfirmDialog confirmDialog = new ConfirmDialog(context);
                confirmDialog.messageView.setText("你确定要清除记录吗？");
                confirmDialog.listener = new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onClick() {
                        // On confirm, the tags are removed, the next search starts a new history and
                        // the stored history becomes an empty list.
                        flLocal.removeAllViews();
                        lCount = 0;
                        AppUtils.putPreference("local_search", new ArrayList<>());
                    }
                };
                break;
            default:
                break;
        }
    }
}
