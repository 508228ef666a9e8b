/*
 * Turns a REST picker user into the Reporter variant of SearchReporter. It is a member extension,
 * so callers must run it inside the transformer's scope.
 */
package com.atlassian.android.jira.core.features.search.reporter.data.remote

import com.atlassian.android.jira.core.features.search.data.SearchReporter
import com.atlassian.android.jira.core.common.external.jiraplatform.user.RestPickerUser
import javax.inject.Inject

internal class RestReportersTransformer @Inject constructor() {

    fun RestPickerUser.toSearchReporter(): SearchReporter {
        return SearchReporter.Reporter(
            accountId = accountId,
            avatarUrl = avatarUrl.orEmpty(),
            displayName = displayName
        )
    }
}
