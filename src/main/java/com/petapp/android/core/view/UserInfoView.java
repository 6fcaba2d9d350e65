package com.petapp.android.core.view;

/**
 * A screen that a presenter reports to.
 */
public interface UserInfoView {
}
