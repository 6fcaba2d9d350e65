package app.text;

/**
 * String joins and list positions shared by the adapters and helpers.
 */
public final class StringUtils {

    public static String concatTwo(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }
}
