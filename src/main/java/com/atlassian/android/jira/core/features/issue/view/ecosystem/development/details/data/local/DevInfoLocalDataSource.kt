/*
 * Contract for saving one DevInfo per issue id and reading it back wrapped in Expirable.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.local

import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.DevInfo
import com.atlassian.mobilekit.module.datakit.Expirable

interface DevInfoLocalDataSource {
    suspend fun saveDevInfo(issueId: Long, remoteDevInfo: DevInfo)
    suspend fun getDevInfo(issueId: Long): Expirable<DevInfo>
}
