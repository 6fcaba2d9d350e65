package app.pet.client.core.api;

/**
 * The request model an ArticlePresenter holds; publishing checks that it is there first.
 */
public class ArticleService {
}
