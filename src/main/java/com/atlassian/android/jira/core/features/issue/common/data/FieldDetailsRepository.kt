package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.jira.feature.issue.FieldDetails

/**
 * Repository interface for field details operations.
 */
interface FieldDetailsRepository {
    suspend fun getAllFields(): List<FieldDetails>
    /**
     * Returns null when no request type field ID can be found.
     */
    suspend fun getJSMRequestTypeFieldId(): String?
}
