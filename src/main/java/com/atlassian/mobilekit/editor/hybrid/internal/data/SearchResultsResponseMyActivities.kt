/*
 * Holds the all field, which in turn contains the viewed activity nodes.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep

@Keep
internal data class SearchResultsResponseMyActivities(
    val all: SearchResultsResponseMyActivitiesViewed
)
