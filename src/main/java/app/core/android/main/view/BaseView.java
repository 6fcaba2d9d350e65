package app.core.android.main.view;

/**
 * A screen that a presenter reports to.
 */
public interface BaseView {
}
