/*
 * Binds PetCircleListFragment's views from the inflated layout into its public fields and wires
 * the retry button, and unbind clears all of it again. The button acts on its current text: "开启定位"
 * walks the same permission, location-service and new-fix checks as onRefresh, while any other
 * text shows the spinner and posts a CircleRefreshTask one second later.
 */
package com.zenvero.android.petknow.ui.fragment.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

import java.util.Arrays;

import app.fragment.callback.CircleRefreshTask;
import app.fragment.callback.LocationPermissionCallback;
import app.fragment.callback.OpenLocationSettings;
import app.ui.popup.ConfirmDialog;
import app.util2.AppUtils;
import lib.permission.request.LocationPermissions;
import lib.permission.request.PermissionRequest;

public class PetCircleListFragment_ViewBinding implements Unbinder {
  public PetCircleListFragment fragment;

  /**
   * Kept so unbind can detach the button's click listener.
   */
  public View view;

  @UiThread
  public PetCircleListFragment_ViewBinding(PetCircleListFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup throws if the id is missing from the layout or belongs to another view type, so
    // the layout must contain all six views.
    fragment.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    fragment.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    fragment.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
    fragment.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    fragment.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_data_btn, "field 'tvNoDataBtn' and method 'onViewClicked'");
    fragment.tvNoDataBtn = Utils.castView(view, R.id.tv_no_data_btn, "field 'tvNoDataBtn'", TextView.class);
    // Repeat taps that come in before the main thread has handled the previous one are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (v.getId() == R.id.tv_no_data_btn) {
          // After a failed location fix the button offers to enable location
          if (fragment.tvNoDataBtn.getText().toString().trim().equals("开启定位")) {
            if (!PermissionRequest.hasPermissions(fragment.context, LocationPermissions.permissions)) {
              PermissionRequest request = new PermissionRequest(fragment.getActivity());
              request.permissions.addAll(Arrays.asList(LocationPermissions.permissions));
              request.request(new LocationPermissionCallback(fragment));
            } else if (!AppUtils.isLocationEnabled()) {
              ConfirmDialog dialog = new ConfirmDialog(fragment.context);
              dialog.messageView.setText("定位服务未开启，是否去开启？");
              dialog.listener = new OpenLocationSettings(fragment);
            } else {
              // Reached only with permissions granted and the location service on; the result of
              // the fix arrives in the fragment's onLocationChanged.
              fragment.locationClient.startLocation();
              fragment.showProgress("定位中，请稍等...");
            }
          } else {
            fragment.srl.setRefreshing(true);
            // The spinner shows at once and the refresh runs 1000 ms later on the button's own
            // message queue.
            v.postDelayed(new CircleRefreshTask(fragment), 1000L);
          }
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PetCircleListFragment fragment = this.fragment;
    // A second unbind throws, so each binding is unbound exactly once; the fragment does so from
    // onDestroyView.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.srl = null;
    fragment.rv = null;
    fragment.llNoData = null;
    fragment.ivNoData = null;
    fragment.tvNoData = null;
    fragment.tvNoDataBtn = null;

    view.setOnClickListener(null);
    view = null;
  }
}
