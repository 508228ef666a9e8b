/*
 * Suspending contract for fetching issue field definitions as a list of FieldDetails.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.jira.feature.issue.FieldDetails

interface IssueFieldRemoteDataSource {
    suspend fun getAllFields(): List<FieldDetails>
}
