/*
 * Attributes of one Jira hit, copied into its SearchResultItem.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep
import java.util.Date

@Keep
internal data class JiraSearchResultsResponseAttributes(
    val type: String,
    val updated: Date?,
    val avatar: JiraSearchResultsResponseAvatar,
    val container: ResponseResultItemContainer?
)
