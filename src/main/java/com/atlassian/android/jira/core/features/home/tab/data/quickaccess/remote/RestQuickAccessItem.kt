/*
 * Wire shape of one entry in a quick-access group; attributes, avatar URL and metadata may be
 * absent.
 */
package com.atlassian.android.jira.core.features.home.tab.data.quickaccess.remote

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
