/*
 * Thin wrappers over StringBuilder: newBuilder starts a builder with the given text, and join
 * appends its parts in order with no separator.
 */
package app.util;

/**
 * String building shorthands.
 */
public class StrUtils {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** The parts one after another. */
    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
