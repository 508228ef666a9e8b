/*
 * Declares local storage for issue extensions. Writes are keyed by a String issue id, while reads
 * take an IdOrKey.IssueIdOrKey and return an Expirable.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensions
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.mobilekit.module.datakit.Expirable

interface IssueExtensionsLocalDataSource {

    suspend fun writeExtensions(issueId: String, issueExtensions: IssueExtensions)

    suspend fun getExtensions(issueIdOrKey: IdOrKey.IssueIdOrKey): Expirable<IssueExtensions>
}
