/*
 * Declares how the development information for one issue, identified by its numeric id, is
 * fetched.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.remote

import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.DevInfo

interface DevInfoRemoteDataSource {

    suspend fun getDevInfo(issueId: Long): DevInfo
}
