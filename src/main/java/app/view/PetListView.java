package app.view;

/**
 * A screen that a presenter reports to.
 */
public interface PetListView {
}
