package com.atlassian.android.jira.core.features.issue.common.data

class SaveFieldWithoutScreenCheckRepo(
    private val dataSource: SaveFieldWithoutScreenCheckDataSource
) {
    /**
     * Forwards unchanged to the data source; any exception reaches the caller.
     */
    suspend fun saveFieldWithoutScreenCheck(fieldKey: String, value: String, issueId: String) =
        dataSource.saveFieldWithoutScreenCheck(fieldKey, value, issueId)
}
