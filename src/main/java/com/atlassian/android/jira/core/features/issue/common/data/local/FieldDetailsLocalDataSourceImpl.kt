/*
 * Keeps the JSM request type field id under one fixed key in a key-value DAO. Reads use getSync,
 * and writes go through the DAO's Rx write, which is awaited.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

import com.atlassian.kotlinx.coroutines.rx1.await
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.mobilekit.module.datakit.Key
import javax.inject.Inject

class FieldDetailsLocalDataSourceImpl @Inject constructor(private val keyValueStore: KeyValueDao) : FieldDetailsLocalDataSource {
    override suspend fun getJSMRequestTypeFieldId(): String? = keyValueStore.getSync(
        JSM_REQUEST_TYPE_FIELD_ID_KEY
    )
    override suspend fun saveJSMRequestTypeFieldId(id: String) {
        // Suspends until the Rx write completes, so a failed write surfaces to the caller as an
        // exception.
        keyValueStore.write(JSM_REQUEST_TYPE_FIELD_ID_KEY, id).await()
    }

    companion object {
        private val JSM_REQUEST_TYPE_FIELD_ID_KEY =
            Key("requestTypeFieldId", String::class.java)
    }
}
