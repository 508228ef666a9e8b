/*
 * Describes one avatar entry: its title, an optional URL or drawable resource, and whether it is
 * selected.
 */
package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views

data class AvatarConfig(
    val title: String,
    val avatarUrl: String? = null,
    val avatarRes: Int? = null,
    val isSelected: Boolean = false
)
