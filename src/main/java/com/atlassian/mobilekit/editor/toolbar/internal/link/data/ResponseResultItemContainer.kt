/*
 * Holds a result's title and an optional display URL.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.link.data

import androidx.annotation.Keep

@Keep
internal data class ResponseResultItemContainer(
    val title: String,
    val displayUrl: String?
)
