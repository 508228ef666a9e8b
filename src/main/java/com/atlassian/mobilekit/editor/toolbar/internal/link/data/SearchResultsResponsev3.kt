/*
 * Top-level Gson-mapped v3 response that wraps its `data` payload object.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.link.data

import androidx.annotation.Keep

@Keep
internal data class SearchResultsResponsev3(
    val data: SearchResultsResponseDatav3
)
