/*
 * Contract for saving one field value on an issue and returning the resulting issue.
 */
package com.atlassian.android.jira.core.features.issue.common.domain

import com.atlassian.android.jira.core.features.issue.common.data.Issue

interface SaveFieldWithoutScreenCheckUseCase {
    suspend fun saveFieldWithoutScreenCheck(fieldKey: String, value: String, issueId: Long): Issue
}
