/*
 * Passes field saves straight to the injected data source and adds no logic of its own. Callers
 * must run it inside a coroutine.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import javax.inject.Inject

class SaveFieldWithoutScreenCheckRepo @Inject constructor(
    private val dataSource: SaveFieldWithoutScreenCheckDataSource
) {
    suspend fun saveFieldWithoutScreenCheck(fieldKey: String, value: String, issueId: String) =
        dataSource.saveFieldWithoutScreenCheck(fieldKey, value, issueId)
}
