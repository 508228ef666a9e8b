package com.atlassian.mobilekit.editor.toolbar.internal.link.data

import androidx.annotation.Keep
import java.util.Date

/**
 * type is the issue type's name, key the issue key, container the project.
 */
@Keep
internal data class JiraSearchResultsResponseAttributes(
    val type: String,
    val key: String?,
    val updated: Date?,
    val avatar: JiraSearchResultsResponseAvatar,
    val container: ResponseResultItemContainer
)
