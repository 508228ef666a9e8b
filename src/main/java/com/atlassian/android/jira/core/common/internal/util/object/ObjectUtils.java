/*
 * Null-tolerant equality, type and expiry checks, each giving null a fixed answer instead of
 * throwing.
 */
package com.atlassian.android.jira.core.common.internal.util.object;

import com.atlassian.android.common.model.utils.Expirable;

import org.joda.time.DateTime;

public class ObjectUtils {

    private ObjectUtils() {
        throw new UnsupportedOperationException("not intended for instantiation");
    }

    public static boolean isEqual(Object o1, Object o2) {
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    public static boolean hasSameCharacters(CharSequence charSequence, CharSequence charSequence2) {
        // Null counts as empty, so null and "" are equal; content is compared, so a StringBuilder
        // equals a String with the same characters.
        final String seq = charSequence == null ? "" : charSequence.toString();
        final String seq2 = charSequence2 == null ? "" : charSequence2.toString();
        return seq.equals(seq2);
    }

    public static boolean instanceOrNull(Object object, Class clazz) {
        // Null passes any class check.
        return object == null || clazz.isInstance(object);
    }

    public static boolean isExpired(Expirable object) {
        // Null is reported as not expired; expiry is judged against the current time.
        return object != null && object.expiredAt(DateTime.now());
    }
}
