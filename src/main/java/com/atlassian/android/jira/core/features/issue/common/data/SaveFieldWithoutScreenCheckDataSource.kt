/*
 * Declares the single suspending call that saves one field value, given as a string, to an issue.
 */
package com.atlassian.android.jira.core.features.issue.common.data

interface SaveFieldWithoutScreenCheckDataSource {
    suspend fun saveFieldWithoutScreenCheck(
        fieldKey: String,
        value: String,
        issueId: String
    )
}
