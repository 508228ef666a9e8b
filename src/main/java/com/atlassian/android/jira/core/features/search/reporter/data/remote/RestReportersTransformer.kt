package com.atlassian.android.jira.core.features.search.reporter.data.remote

import com.atlassian.jira.feature.issue.filter.bar.models.SearchReporter
import com.atlassian.jira.feature.issue.remotedatasource.users.RestPickerUser

internal class RestReportersTransformer {

    /**
     * Always builds the Reporter variant, and a null avatarUrl becomes an empty string.
     */
    fun RestPickerUser.toSearchReporter(): SearchReporter {
        return SearchReporter.Reporter(
            accountId = accountId,
            avatar = avatarUrl.orEmpty(),
            displayName = displayName
        )
    }
}
