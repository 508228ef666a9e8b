/*
 * Joins strings with a delimiter and splits comma-separated text back into a list; both methods
 * return null instead of an empty result.
 */
package com.atlassian.mobilekit.infrastructure.common;

import java.util.Arrays;

public class ListUtils {
    public static String join(String delimiter, Iterable<String> elements) {
        StateUtils.checkNotNull(delimiter, elements);

        StringBuilder stringBuilder = new StringBuilder();
        for (final String element : elements) {
            stringBuilder.append(element);
            stringBuilder.append(delimiter);
        }

        // Every element was followed by the delimiter, so that many characters are trimmed off the
        // end: ", " over a and b builds "a, b, " and leaves "a, b".
        if (stringBuilder.length() > 0) {
            for (int i = 0; i < delimiter.length(); i++) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
        }
        return stringBuilder.length() > 0 ? stringBuilder.toString() : null;
    }

    public static Iterable<String> toIterable(String list) {
        if (list == null || list.isEmpty()) {
            return null;
        }

        // Whitespace around each comma is dropped, so "a , b" gives [a, b].
        return Arrays.asList(list.split("\\s*,\\s*"));
    }
}
