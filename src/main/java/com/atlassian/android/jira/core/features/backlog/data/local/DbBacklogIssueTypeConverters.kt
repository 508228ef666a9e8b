/*
 * Room converters that turn the label set into one text column and read it back.
 */
package com.atlassian.android.jira.core.features.backlog.data.local

import androidx.room.TypeConverter

// Labels are stored as a single comma-separated string.
object DbBacklogIssueTypeConverters {

    /**
     * Null or blank text gives an empty set, and duplicates collapse, so "a,b,a" reads as {a, b}.
     */
    @TypeConverter
    @JvmStatic
    fun toStringSet(value: String?): Set<String> = value
        ?.takeIf { it.isNotBlank() }
        ?.split(",")
        ?.toSet()
        ?: emptySet()

    /**
     * A null set is written as empty text, which reads back as an empty set.
     */
    @TypeConverter
    @JvmStatic
    fun toString(value: Set<String>?) = value?.joinToString(",") ?: ""
}
