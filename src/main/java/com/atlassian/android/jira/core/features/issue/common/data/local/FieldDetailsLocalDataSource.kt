/*
 * Declares suspend read and save of one stored request type field id.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

interface FieldDetailsLocalDataSource {
    suspend fun getJSMRequestTypeFieldId(): String?
    suspend fun saveJSMRequestTypeFieldId(id: String)
}
