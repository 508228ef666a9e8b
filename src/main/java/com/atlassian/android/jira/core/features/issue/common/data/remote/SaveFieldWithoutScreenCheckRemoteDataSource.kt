/*
 * Implements the save-without-screen-check data source by sending one field per call through the
 * Retrofit API. Every call uses decorator none, skipScreenCheck true and singleFieldEdit true, so
 * only the field key, value and issue id vary.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.features.issue.common.data.SaveFieldWithoutScreenCheckDataSource
import javax.inject.Inject

class SaveFieldWithoutScreenCheckRemoteDataSource @Inject constructor(
    private val saveFieldWithoutScreenCheckApi: SaveFieldWithoutScreenCheckApi
): SaveFieldWithoutScreenCheckDataSource {
    override suspend fun saveFieldWithoutScreenCheck(fieldKey: String, value: String, issueId: String) {
        return saveFieldWithoutScreenCheckApi.saveFieldWithoutScreenCheck(
            fieldKeyToValue = mapOf(fieldKey to value), // field key and value are sent as a query parameter
            decorator = "none",
            issueId = issueId,
            skipScreenCheck = true,
            singleFieldEdit = true
        )
    }
}
