/*
 * Stores the organization id in a key-value store under one fixed key. Reads go through a
 * suspending lookup, and writes suspend until the store's write completes.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.data.local

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.kotlinx.coroutines.rx1.await
import com.atlassian.mobilekit.module.datakit.Key
import javax.inject.Inject

class OrgIdLocalDataSource @Inject constructor(
    private val keyValueDao: KeyValueDao
) {

    suspend fun getOrgId() = keyValueDao.getSync(ORG_ID_KEY)

    suspend fun saveOrgId(orgId: String) {
        // await suspends until the Rx write signals completion, so the value is stored before
        // saveOrgId returns.
        keyValueDao.write(ORG_ID_KEY, orgId).await()
    }

    companion object {
        val ORG_ID_KEY = Key("org_id", String::class.java)
    }
}
