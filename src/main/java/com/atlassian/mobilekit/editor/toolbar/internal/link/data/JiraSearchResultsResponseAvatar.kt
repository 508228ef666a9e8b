/*
 * Avatar inside a Jira result's attributes, holding a single url.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.link.data

import androidx.annotation.Keep

@Keep
internal data class JiraSearchResultsResponseAvatar(
    val url: String
)
