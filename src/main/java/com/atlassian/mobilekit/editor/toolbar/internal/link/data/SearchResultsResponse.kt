package com.atlassian.mobilekit.editor.toolbar.internal.link.data

import androidx.annotation.Keep

/**
 * Outermost level of the path data.activities.myActivities.all.nodes.
 */
@Keep
internal data class SearchResultsResponse(
    val data: SearchResultsResponseData
)
