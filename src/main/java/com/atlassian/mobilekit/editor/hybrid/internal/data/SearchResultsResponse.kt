/*
 * Top level of the body returned by getMostRecentViews, wrapping its data object.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep

@Keep
internal data class SearchResultsResponse(
    val data: SearchResultsResponseData
)
