/*
 * Second nested level of the recent-views response, holding the user's activities.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep

@Keep
internal data class SearchResultsResponseActivities(
    val myActivities: SearchResultsResponseMyActivities
)
