/*
 * Holds a result container's title and an optional display URL that may be null.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep

@Keep
internal data class ResponseResultItemContainer(
    val title: String,
    val displayUrl: String?
)
