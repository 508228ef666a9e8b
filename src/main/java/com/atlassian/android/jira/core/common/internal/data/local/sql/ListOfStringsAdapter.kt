/*
 * Stores a list of strings in one text column as comma-joined values and splits the text back into
 * a list.
 */
package com.atlassian.android.jira.core.common.internal.data.local.sql

import app.cash.sqldelight.ColumnAdapter
import javax.inject.Inject

internal class ListOfStringsAdapter @Inject constructor() : ColumnAdapter<List<String>, String> {
    override fun decode(databaseValue: String): List<String> {
        // Empty text gives an empty list, because splitting it would yield one empty string.
        return if (databaseValue.isEmpty()) {
            emptyList()
        } else {
            databaseValue.split(",")
        }
    }

    override fun encode(value: List<String>): String {
        // For example, ["a", "b"] is stored as "a,b".
        return value.joinToString(",")
    }
}
