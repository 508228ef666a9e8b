/*
 * Helpers for quoting SQL identifiers and reading a cursor's name column.
 */
package com.atlassian.mobilekit.module.datakit.databasestore.extensions

import android.database.Cursor

fun String.escape(): String = "\"$this\""

fun Cursor.getNameValue(): String = this.getString(this.getColumnIndex("name"))
