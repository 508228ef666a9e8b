/*
 * Declares how pinned fields are read and written per project, with reads reporting the entry's
 * expiry state through Expirable.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

import com.atlassian.android.jira.core.features.issue.common.data.PinnedFields
import com.atlassian.mobilekit.module.datakit.Expirable

interface PinnedFieldsLocalDataSource {
    suspend fun getPinnedFields(projectId: String): Expirable<PinnedFields>
    suspend fun writePinnedFields(projectId: String, pinnedFields: PinnedFields)
}
