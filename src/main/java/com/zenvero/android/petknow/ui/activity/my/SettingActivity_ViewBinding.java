/*
 * Binds a settings screen's views to fields of a SettingActivity and sends its clicks to that
 * activity. The constructor looks up each view by id inside the given source view. It stores ten
 * text views into the activity's fields and attaches debouncing click listeners to seven views.
 * Every one of those listeners calls the activity's onViewClicked with the clicked view.
 * References to the clicked views are kept here so unbind can later detach their listeners. unbind
 * may run only once, and it clears both the activity's fields and the listeners.
 */
package com.zenvero.android.petknow.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  public SettingActivity target;

  /**
   * Kept only so unbind can remove the click listener from the tv_layout view.
   */
  public View tvLayoutView;

  public View firstClickView;

  public View secondClickView;

  public View thirdClickView;

  public View fourthClickView;

  public View fifthClickView;

  public View sixthClickView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // tv_layout is both a field and a click target, so it is found once as a plain View and then
    // cast. The description string appears in the exception that is raised when the id is missing
    // from source.
    view = Utils.findRequiredView(source, R.id.tv_layout, "field 'tvLayout' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, instead of assigning a view of the
    // wrong type.
    target.tvLayout = Utils.castView(view, R.id.tv_layout, "field 'tvLayout'", TextView.class);
    this.tvLayoutView = view;
    // The debouncing listener drops a further click that arrives before the first one has been
    // handled, so one tap cannot fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    target.tvVersionPre = Utils.findRequiredViewAsType(source, R.id.tv_versionPre, "field 'tvVersionPre'", TextView.class);
    target.tvPolicyPre = Utils.findRequiredViewAsType(source, R.id.tv_policyPre, "field 'tvPolicyPre'", TextView.class);
    target.tvAgreementPre = Utils.findRequiredViewAsType(source, R.id.tv_agreementPre, "field 'tvAgreementPre'", TextView.class);
    target.tvClearPre = Utils.findRequiredViewAsType(source, R.id.tv_clearPre, "field 'tvClearPre'", TextView.class);
    target.tvAboutPre = Utils.findRequiredViewAsType(source, R.id.tv_aboutPre, "field 'tvAboutPre'", TextView.class);
    // The views from here on are only click targets and fill no activity field, so this binding
    // keeps its own reference to each one for unbind.
    view = Utils.findRequiredView(source, R.id.ll_policy, "method 'onViewClicked'");
    this.firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'onViewClicked'");
    this.secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    this.thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version, "method 'onViewClicked'");
    this.fourthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    this.fifthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onViewClicked'");
    this.sixthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvLayout = null;
    target.tvVersion = null;
    target.tvClear = null;
    target.tvVersionPre = null;
    target.tvPolicyPre = null;
    target.tvAgreementPre = null;
    target.tvClearPre = null;
    target.tvAboutPre = null;

    // Removing each listener drops the anonymous listener that captures target, so the views no
    // longer hold on to the activity after unbind.
    this.tvLayoutView.setOnClickListener(null);
    this.tvLayoutView = null;
    this.firstClickView.setOnClickListener(null);
    this.firstClickView = null;
    this.secondClickView.setOnClickListener(null);
    this.secondClickView = null;
    this.thirdClickView.setOnClickListener(null);
    this.thirdClickView = null;
    this.fourthClickView.setOnClickListener(null);
    this.fourthClickView = null;
    this.fifthClickView.setOnClickListener(null);
    this.fifthClickView = null;
    this.sixthClickView.setOnClickListener(null);
    this.sixthClickView = null;
  }
}
