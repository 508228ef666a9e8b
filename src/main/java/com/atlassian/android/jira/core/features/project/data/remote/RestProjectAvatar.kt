package com.atlassian.android.jira.core.features.project.data.remote

/**
 * Jira project avatar entity
 *
 * @param id of the avatar
 * @param urls map representing the size:url response
 */
data class RestProjectAvatar(
    val id: String,
    val owner: String?,
    val isSystemAvatar: Boolean,
    val isSelected: Boolean,
    val isDeletable: Boolean,
    val urls: Map<String, String>,
    val selected: Boolean,
    val fileName: String?
)
