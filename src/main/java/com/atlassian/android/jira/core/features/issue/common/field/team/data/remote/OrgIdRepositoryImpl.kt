/*
 * Resolves the organization id through three tiers in order: a field in memory, then the local
 * store, then the remote query. Each answer from a slower tier fills the faster tiers. Storage and
 * network work run on the injected IO dispatcher.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.team.data.local.OrgIdLocalDataSource
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class OrgIdRepositoryImpl @Inject constructor(
    private val orgIdRemoteDataSource: OrgIdRemoteDataSource,
    private val orgIdLocalDataSource: OrgIdLocalDataSource,
    @Scheduler(type = Scheduler.Type.Io) private val ioDispatcher: CoroutineDispatcher
) : OrgIdRepository {

    /**
     * Null until a value is found; once set, later calls return it without touching storage or the
     * network.
     */
    private var inMemoryOrgId: String? = null

    override suspend fun fetchOrgId(): String {
        val cachedOrgId = inMemoryOrgId
        if (cachedOrgId != null) {
            return cachedOrgId
        }

        val persistedOrgId = withContext(ioDispatcher) {
            orgIdLocalDataSource.getOrgId()
        }
        if (persistedOrgId != null) {
            inMemoryOrgId = persistedOrgId
            return persistedOrgId
        }

        return withContext(ioDispatcher) {
            orgIdRemoteDataSource.fetchOrgId().also {
                inMemoryOrgId = it
                // inMemoryOrgId is set before the save, so later calls still get the id even if
                // this save throws.
                orgIdLocalDataSource.saveOrgId(it)
            }
        }
    }
}
