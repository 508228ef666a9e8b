/*
 * Saves and reads DevInfo through DbDevInfoQueries, converting it with DbDevInfoTransformer. Every
 * query runs on the injected IO dispatcher, so callers can invoke these methods from any coroutine
 * context.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.local

import com.atlassian.android.jira.core.common.internal.data.expiration.nullableAsExpirable
import com.atlassian.android.jira.core.features.issue.common.field.devinfo.DbDevInfoQueries
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.DevInfo
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import com.atlassian.mobilekit.module.datakit.Expirable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DevInfoLocalDataSourceImpl @Inject constructor(
    private val dao: DbDevInfoQueries,
    private val dbDevInfoTransformer: DbDevInfoTransformer,
    @Scheduler(type = Scheduler.Type.Io)
    private val ioDispatcher: CoroutineDispatcher
) : DevInfoLocalDataSource {

    override suspend fun saveDevInfo(issueId: Long, remoteDevInfo: DevInfo) {
        withContext(ioDispatcher) {
            // with() puts the transformer's member extension toDb in scope for this call.
            val dbDevInfo = with(dbDevInfoTransformer) { remoteDevInfo.toDb(issueId) }
            dao.insertDevInfo(dbDevInfo)
        }
    }

    override suspend fun getDevInfo(issueId: Long): Expirable<DevInfo> = withContext(ioDispatcher) {
        with(dbDevInfoTransformer) {
            val dbDevInfo = dao
                .selectDevInfo(issueId)
                .executeAsOneOrNull()
            // A missing row stays null through the safe call and is passed to nullableAsExpirable
            // instead of being converted.
            dbDevInfo?.toModel().nullableAsExpirable()
        }
    }
}
