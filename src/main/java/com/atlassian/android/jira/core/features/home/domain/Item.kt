/*
 * Describes one entry of a QuickAccess list, with an optional avatar URL defaulting to null.
 */
package com.atlassian.android.jira.core.features.home.domain

data class Item(
    val attributes: Attributes?,
    val quickAccessId: String,
    val avatarUrl: String? = null,
    val favourite: Boolean,
    val id: Int,
    val metadata: String?,
    val title: String,
    val type: String,
    val url: String,
    val viewTimeAgo: Long
)
