package com.atlassian.android.jira.core.features.issue.common.data.local

import com.atlassian.android.jira.core.features.issue.common.data.PinnedFields
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import javax.inject.Inject

class PinnedFieldsLocalDataSourceImpl @Inject constructor(
    private val keyValueStore: KeyValueDao
) : PinnedFieldsLocalDataSource {

    override suspend fun getPinnedFields(projectId: String): Expirable<PinnedFields> {
        return keyValueStore.get(getPinnedFieldsKey(projectId))
    }

    override suspend fun writePinnedFields(projectId: String, pinnedFields: PinnedFields) {
        // No Expiration is passed, so the store's default expiry applies.
        keyValueStore.write(getPinnedFieldsKey(projectId), pinnedFields)
    }

    /**
     * The prefix keeps these entries apart in the shared store; project "10000" gives
     * "PinnedFieldContent:10000".
     */
    private fun getPinnedFieldsKey(entryIdentifier: String): ExpirableKey<PinnedFields> {
        return ExpirableKey("PinnedFieldContent:$entryIdentifier", PinnedFields::class.java)
    }
}
