package com.atlassian.jira.feature.issue.filter

import com.atlassian.android.common.model.utils.ExpirableList
import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.mobilekit.module.datakit.Expirable

/**
 * The issues of a filter's last search, kept on the device.
 */
interface IssueSearchRepository {
    /**
     * The stored issues of the filter, with the default fields and the extra ones asked for.
     */
    suspend fun getSavedIssueSearch(
        filter: Filter,
        source: ResultSource,
        additionalFields: List<String>
    ): Expirable<ExpirableList<Issue>>

    suspend fun saveIssueSearch(expirableIssue: ExpirableList<Issue>, filter: Filter)
}
