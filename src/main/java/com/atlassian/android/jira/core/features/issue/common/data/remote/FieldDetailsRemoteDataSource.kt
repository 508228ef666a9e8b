/*
 * Suspend contract for loading all field details and the JSM request type field id.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.jira.feature.issue.FieldDetails

interface FieldDetailsRemoteDataSource {
    suspend fun getAllFields(): List<FieldDetails>
    suspend fun getJSMRequestTypeFieldId(): String?
}
