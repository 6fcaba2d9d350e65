package app.helper;

/**
 * The request model a controller holds; the controllers check that it is there before each
 * request.
 */
public class SearchHelper {
}
