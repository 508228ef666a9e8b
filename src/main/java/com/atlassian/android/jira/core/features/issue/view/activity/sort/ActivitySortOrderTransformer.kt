/*
 * Converts between the app's ActivitySortOrder and the Gira type in both directions. The
 * conversions are member extensions, so callers need the transformer in scope as a receiver, for
 * example inside with(transformer).
 */
package com.atlassian.android.jira.core.features.issue.view.activity.sort

import com.atlassian.android.jira.core.gira.type.ActivitySortOrder as GiraActivitySortOrder
import com.atlassian.jira.feature.issue.view.screen.data.ActivitySortOrder
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import javax.inject.Inject

class ActivitySortOrderTransformer @Inject constructor() {

    fun ActivitySortOrder.toGiraModel(): GiraActivitySortOrder {
        // The when lists every app value with no else, so adding an app value forces a new branch
        // here.
        return when (this) {
            ActivitySortOrder.NEWEST_FIRST ->
                GiraActivitySortOrder.NEWEST_FIRST
            ActivitySortOrder.OLDEST_FIRST ->
                GiraActivitySortOrder.OLDEST_FIRST
        }
    }

    fun GiraActivitySortOrder.toAppModel(): ActivitySortOrder {
        // The else branch is needed because the Gira type can hold values besides these two.
        return when (this) {
            GiraActivitySortOrder.NEWEST_FIRST ->
                ActivitySortOrder.NEWEST_FIRST
            GiraActivitySortOrder.OLDEST_FIRST ->
                ActivitySortOrder.OLDEST_FIRST
            else -> {
                // Logging instead of throwing means an unexpected value never fails the mapping.
                ErrorEventLogger.logError("The value of activitySortOrder shouldn't be $this")
                // unknown values fall back to OLDEST_FIRST
                ActivitySortOrder.OLDEST_FIRST
            }
        }
    }
}
