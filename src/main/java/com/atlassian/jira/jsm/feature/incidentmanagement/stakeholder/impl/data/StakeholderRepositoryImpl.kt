/*
 * Serves an issue's stakeholders by combining the remote API with the dbIssueStakeholder table
 * through flowSource. readLocal supplies the kept list, and writeLocal replaces it with a fetched
 * list. getStakeholderDetails pairs each emitted list with a fresh gate read, which becomes null
 * on failure instead of failing the stream. Search, add and remove go straight to the API on the
 * IO dispatcher and leave the table as it is.
 */
package com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.impl.data

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.jira.infrastructure.data.cache.ExpirableFlowSource
import com.atlassian.jira.infrastructure.data.cache.flowSource
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.data.local.DbIssueStakeholder
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.data.local.DbIssueStakeholderQueries
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.InformStakeholderFeatureGate
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.Stakeholder
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.StakeholderDetails
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.StakeholderRepository
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.UpdateStakeholderParams
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.impl.data.remote.StakeholderApi
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.impl.data.remote.StakeholderArisRequest
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.impl.data.remote.StakeholderResponse
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.datakit.Expirable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

/**
 * Log tag for this class's errors.
 */
private const val TAG = "StakeholderRepository"

/**
 * An issue's stakeholders from the remote API, kept in the dbIssueStakeholder table. A kept list
 * always counts as stale, so a read that allows the network refreshes it.
 */
class StakeholderRepositoryImpl @Inject constructor(
    private val api: StakeholderApi,
    private val queries: DbIssueStakeholderQueries,
    @Scheduler(type = Scheduler.Type.Io)
    private val ioDispatcher: CoroutineDispatcher
) : StakeholderRepository {

    /**
     * flowOn runs the stream built by flowSource on the IO dispatcher, leaving the collector in
     * its own context.
     */
    override fun getStakeholders(issueId: Long, resultSource: ResultSource): Flow<List<Stakeholder>> =
        flowSource(
            resultSource,
            { api.getStakeholders(issueId).stakeholders.map { it.toStakeholder() } },
            ExpirableFlowSource.Cache(
                read = { readLocal(issueId) },
                write = { writeLocal(issueId, it) }
            )
        ).streamData().flowOn(ioDispatcher)

    /**
     * The stakeholders with the gate of the inform-stakeholders feature; the gate is null when it
     * cannot be read.
     */
    override fun getStakeholderDetails(issueId: Long, resultSource: ResultSource): Flow<StakeholderDetails?> =
        getStakeholders(issueId, resultSource).map { stakeholders ->
            StakeholderDetails(stakeholders, getFeatureGate(issueId))
        }

    /**
     * Network only: the results are not written to the table.
     */
    override suspend fun searchStakeholders(issueId: Long, query: String): List<Stakeholder> =
        withContext(ioDispatcher) {
            api.searchStakeholders(issueId, query).stakeholders.map { it.toStakeholder() }
        }

    override suspend fun addStakeholders(issueId: Long, params: UpdateStakeholderParams) {
        // The aris are sent unchanged; an empty list still makes a request.
        withContext(ioDispatcher) { api.addStakeholders(issueId, StakeholderArisRequest(params.aris)) }
    }

    override suspend fun removeStakeholders(issueId: Long, stakeholders: List<Stakeholder>) {
        withContext(ioDispatcher) {
            // Stakeholders are removed by ari alone; their other fields are not sent.
            api.removeStakeholders(issueId, StakeholderArisRequest(stakeholders.map { it.ari }))
        }
    }

    /**
     * This is called once per emitted list, so each new list of stakeholders reads the gate again.
     */
    private suspend fun getFeatureGate(issueId: Long): InformStakeholderFeatureGate? =
        try {
            withContext(ioDispatcher) {
                api.getFeatureGate(issueId).let { InformStakeholderFeatureGate(it.maxStakeHolders, it.canExpand, it.isPaid) }
            }
        } catch (e: Exception) {
            // nonFatalOrThrow rethrows what it classes as fatal; only the other errors are logged
            // and turned into null.
            e.nonFatalOrThrow()
            Sawyer.safe.e(TAG, e, "Reading the inform-stakeholders gate failed")
            null
        }

    private fun readLocal(issueId: Long): Expirable<List<Stakeholder>> {
        val rows = queries.selectByIssueId(issueId).executeAsList()
        // No rows means NotFound. An issue last written with an empty list therefore reads as not
        // kept at all, since writeLocal leaves no rows for it.
        return if (rows.isEmpty()) {
            Expirable.NotFound
        } else {
            // Any kept list is Stale whatever its timestamp, and the timestamp column is not read
            // back.
            Expirable.Stale(rows.map { Stakeholder(it.ari, it.fullName, it.avatarUrl, it.id) })
        }
    }

    private fun writeLocal(issueId: Long, stakeholders: List<Stakeholder>) {
        // Every row of this write gets the same time, as a Joda ISO-8601 string.
        val timestamp = DateTime.now().toString()
        // The delete and the inserts share one transaction, so an insert that throws rolls back
        // the delete and the old rows stay.
        queries.transaction {
            // Deleting first drops stakeholders missing from the new list. For example, old rows A
            // and B with a fetched list of B and C leave B and C.
            queries.deleteByIssueId(issueId)
            stakeholders.forEach {
                queries.insert(DbIssueStakeholder(issueId, it.fullName, it.ari, it.avatarUrl, timestamp, it.id))
            }
        }
    }

    /**
     * A null fullName or avatarUrl becomes an empty string, because Stakeholder and the table need
     * non-null values; id stays nullable.
     */
    private fun StakeholderResponse.toStakeholder() = Stakeholder(ari, fullName.orEmpty(), avatarUrl.orEmpty(), id)
}
