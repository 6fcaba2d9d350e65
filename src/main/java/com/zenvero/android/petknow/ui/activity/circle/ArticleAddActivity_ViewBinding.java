/*
 * Connects the article-composer layout to ArticleAddActivity. The constructor finds each required
 * view in the root view, casts it to the declared type and assigns it to the activity's field. For
 * the publish, topic, address, back and add-pet views it installs debouncing click listeners that
 * all call onViewClicked, where the view id selects the action. Those five clicked views are kept
 * in fields so unbind can remove their listeners.
 */
package com.zenvero.android.petknow.ui.activity.circle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.ui.widget.MyEditText;

public class ArticleAddActivity_ViewBinding implements Unbinder {
  public ArticleAddActivity target;

  public View tvRightView;

  public View tvTopicView;

  public View tvAddressView;

  public View ivLeftView;

  public View llPetAddView;

  /**
   * Any id missing from source makes the lookup throw with the quoted field or method description,
   * so the constructor either binds every view or fails.
   */
  public ArticleAddActivity_ViewBinding(final ArticleAddActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener ignores a tap that follows another before the main thread returns to
    // its queue, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPet = Utils.findRequiredViewAsType(source, R.id.rv_pet, "field 'rvPet'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", MyEditText.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_topic, "field 'tvTopic' and method 'onViewClicked'");
    target.tvTopic = Utils.castView(view, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    tvTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llPetAdd = Utils.findRequiredViewAsType(source, R.id.ll_pet_add, "field 'llPetAdd'", LinearLayout.class);
    target.llPetList = Utils.findRequiredViewAsType(source, R.id.ll_pet_list, "field 'llPetList'", LinearLayout.class);
    target.tvSelectTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_type_title, "field 'tvSelectTypeTitle'", TextView.class);
    target.tvAddTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_title, "field 'tvAddTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_pet_add was already bound to llPetAdd above; it is looked up again here so a reference is
    // kept for removing its click listener in unbind.
    view = Utils.findRequiredView(source, R.id.ll_pet_add, "method 'onViewClicked'");
    llPetAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArticleAddActivity target = this.target;
    // Clearing target before touching anything makes a repeated call throw, so unbind runs at most
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled first; the stored click views are then detached and
    // dropped below.
    target.tvTitle = null;
    target.tvRight = null;
    target.rvPet = null;
    target.etContent = null;
    target.rvPic = null;
    target.tvTopic = null;
    target.tvAddress = null;
    target.tvNum = null;
    target.llPetAdd = null;
    target.llPetList = null;
    target.tvSelectTypeTitle = null;
    target.tvAddTitle = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvTopicView.setOnClickListener(null);
    tvTopicView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    llPetAddView.setOnClickListener(null);
    llPetAddView = null;
  }
}
