/*
 * Orders SQLDelight AfterVersion callbacks by ascending afterVersion: a callback after version 3
 * sorts before one after version 5.
 */
package com.atlassian.android.jira.core.data.impl

import app.cash.sqldelight.db.AfterVersion
import kotlin.comparisons.compareValues
import java.util.Comparator

internal class AfterVersionComparator<T> : Comparator<AfterVersion> {
    override fun compare(firstElement: AfterVersion, secondElement: AfterVersion): Int =
        compareValues(firstElement.afterVersion, secondElement.afterVersion)
}
