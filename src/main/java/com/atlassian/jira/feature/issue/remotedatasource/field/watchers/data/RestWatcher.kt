package com.atlassian.jira.feature.issue.remotedatasource.field.watchers.data

import com.atlassian.android.jira.core.features.project.data.remote.RestAvatarUrls

/**
 * One user in an issue's watcher list, as the watchers endpoint gives it.
 */
data class RestWatcher(
    val accountId: String?,
    val displayName: String?,
    val avatarUrls: RestAvatarUrls
)
