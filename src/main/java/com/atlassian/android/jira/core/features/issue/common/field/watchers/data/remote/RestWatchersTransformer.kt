/*
 * Maps REST watcher payloads into app models. Both functions are member extensions, so callers
 * must bring them into scope with restTransformer.run { }, as the remote data source does.
 */
package com.atlassian.android.jira.core.features.issue.common.field.watchers.data.remote

import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.features.issue.common.field.watchers.Watchers
import com.atlassian.android.jira.core.features.issue.common.field.watches.data.remote.RestBasicWatchers
import com.atlassian.jira.feature.issue.remotedatasource.field.watchers.data.RestWatcher
import javax.inject.Inject

internal class RestWatchersTransformer @Inject constructor() {

    /**
     * The count comes from numWatchers, not from the list size, and a null list becomes empty, so
     * the two can differ.
     */
    fun RestBasicWatchers.toAppModel(): Watchers = Watchers(
        numberOfWatchers = numWatchers,
        isWatching = isWatching,
        watchers = (watchers?.map { it.toAppModel() } ?: emptyList())
    )

    /**
     * Email is always null; the picture is the avatar's x48 URL.
     */
    fun RestWatcher.toAppModel(): User = User(
        emailAddress = null,
        name = displayName,
        profilePicture = avatarUrls.x48,
        accountId = accountId
    )
}
