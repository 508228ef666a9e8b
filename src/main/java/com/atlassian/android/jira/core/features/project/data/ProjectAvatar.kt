/*
 * Holds one project avatar's id, optional owner and file name, its system, selection and deletion
 * flags, and image URLs keyed by string.
 */
package com.atlassian.android.jira.core.features.project.data

data class ProjectAvatar(
    val id: String,
    val owner: String?,
    val isSystemAvatar: Boolean,
    val isSelected: Boolean,
    val isDeletable: Boolean,
    val urls: Map<String, String>,
    val selected: Boolean,
    val fileName: String?
)
