package app.pet.client.core.view;

/**
 * A screen that a presenter reports to.
 */
public interface HomeView {
}
