/*
 * One recent entry within a group; only attributes, avatarUrl and metadata are nullable, and every
 * other field must be present.
 */
package com.atlassian.android.jira.core.features.home.data.quickaccess.remote

data class RestQuickAccessItem(
    val attributes: RestQuickAccessAttributes?,
    val avatarUrl: String?,
    val favourite: Boolean,
    val id: Int,
    val metadata: String?,
    val title: String,
    val type: String,
    val url: String,
    val viewTimeAgo: Long
)
