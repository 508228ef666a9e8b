/*
 * Declares per-issue local storage of watchers: reads return the stored value wrapped in
 * Expirable, and writes store a value for that issue ID.
 */
package com.atlassian.android.jira.core.features.issue.common.field.watchers.data.local

import com.atlassian.android.jira.core.features.issue.common.field.watchers.Watchers
import com.atlassian.mobilekit.module.datakit.Expirable

interface WatchersLocalDataSource {

    suspend fun getWatchers(issueId: Long): Expirable<Watchers>

    suspend fun saveWatchers(issueId: Long, watchers: Watchers)
}
