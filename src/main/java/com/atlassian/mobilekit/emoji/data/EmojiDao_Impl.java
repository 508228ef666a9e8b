/*
 * Reports the type converters EmojiDao needs, and the list is empty, so it needs none.
 */
package com.atlassian.mobilekit.emoji.data;

import java.util.Collections;
import java.util.List;

public final class EmojiDao_Impl implements EmojiDao {
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
