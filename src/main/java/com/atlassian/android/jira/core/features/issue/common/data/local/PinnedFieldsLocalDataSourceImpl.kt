/*
 * Stores pinned fields in the key-value store under one key per project, written with a soft-only
 * expiration and read back unchanged. The read has no mapping and no EntryNotFound handling,
 * unlike the issue extensions source, so whatever the store reports or throws reaches the caller
 * directly.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

import com.atlassian.android.common.model.utils.Expirable as AppExpirable
import com.atlassian.android.jira.core.common.internal.data.expiration.softOnlyExpiration
import com.atlassian.kotlinx.coroutines.rx1.await
import com.atlassian.android.jira.core.features.issue.common.data.PinnedFields
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import javax.inject.Inject

class PinnedFieldsLocalDataSourceImpl @Inject constructor(
    private val keyValueStore: KeyValueDao
) : PinnedFieldsLocalDataSource {

    override suspend fun getPinnedFields(projectId: String): Expirable<PinnedFields> {
        return keyValueStore.get(getPinnedFieldsKey(projectId)).await()
    }

    override suspend fun writePinnedFields(projectId: String, pinnedFields: PinnedFields) {
        // Written with the app's default expiry.
        keyValueStore.write(getPinnedFieldsKey(projectId), pinnedFields, softOnlyExpiration(AppExpirable.DEFAULT_EXPIRY)).await()
    }

    /**
     * Project id 10000 gives "PinnedFieldContent:10000". Both the read and the write build their
     * key here, so they always address the same entry.
     */
    private fun getPinnedFieldsKey(entryIdentifier: String): ExpirableKey<PinnedFields> {
        return ExpirableKey("PinnedFieldContent:$entryIdentifier", PinnedFields::class.java)
    }
}
