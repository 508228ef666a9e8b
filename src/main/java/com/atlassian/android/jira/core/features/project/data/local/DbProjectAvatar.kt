/*
 * Project avatar record whose urls map pairs string keys with URL strings; owner and fileName may
 * be null.
 */
package com.atlassian.android.jira.core.features.project.data.local

data class DbProjectAvatar(
    val id: String,
    val owner: String?,
    val isSystemAvatar: Boolean,
    val isSelected: Boolean,
    val isDeletable: Boolean,
    val urls: Map<String, String>,
    val selected: Boolean,
    val fileName: String?
)
