/*
 * The url becomes the link result's icon url.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep

@Keep
internal data class JiraSearchResultsResponseAvatar(
    val url: String
)
