/*
 * An id paired with its index type; either may be absent.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.link.data

import androidx.annotation.Keep

@Keep
internal data class SearchResultsIndex(
    val id: String?,
    val indexType: String?
)
