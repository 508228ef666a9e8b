/*
 * Serves incident data for projects and issues from a local store backed by a remote source. Each
 * get…ThenFetchIfExpired method and getIssueChatChannels returns a cold flow: it first emits the
 * locally stored value, then, if that value is missing or stale, emits a remote copy. Every remote
 * copy passes through a fetch method, which writes the result locally before returning it, so the
 * next read finds fresh data. The remaining operations call the remote source directly, and delete
 * and link also update the local store. Staleness is the age of the stored timestamp measured
 * against the fixed intervals in the companion object.
 */
package com.atlassian.android.jira.core.incidents.data

import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.AckAlertResponse
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.AckAlertStatusResponse
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.IncidentProvisionSettings
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.RespondersAlert
import com.atlassian.android.jira.core.incidents.data.local.LocalIncidentsDataSource
import com.atlassian.android.jira.core.incidents.data.remote.RemoteIncidentsDataSource
import com.atlassian.android.jira.core.incidents.domain.ChatChannel
import com.atlassian.android.jira.core.incidents.domain.Configuration
import com.atlassian.android.jira.core.incidents.domain.CreateIncident
import com.atlassian.android.jira.core.incidents.domain.CreateIncidentParams
import com.atlassian.android.jira.core.incidents.domain.Incident
import com.atlassian.android.jira.core.incidents.domain.JsdProjectPermissions
import com.atlassian.android.jira.core.incidents.domain.Service
import com.atlassian.android.jira.core.incidents.domain.Summary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.joda.time.DateTime
import org.joda.time.Duration
import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal class IncidentsRepositoryImpl @Inject constructor(
    private val localDataSource: LocalIncidentsDataSource,
    private val remoteDataSource: RemoteIncidentsDataSource
) : IncidentsRepository {

    /**
     * The age is measured in milliseconds from the stored timestamp to now and must strictly
     * exceed the interval. For example, a configuration stored 6 minutes ago gives 360000 >
     * 300000, so it is expired, while one stored exactly 5 minutes ago is not.
     */
    private fun Configuration.isExpired(): Boolean {
        val duration = Duration(timestamp, DateTime.now())
        return duration.millis > CONFIG_INFO_FETCH_INTERVAL
    }

    private fun Summary.isExpired(): Boolean {
        val duration = Duration(timestamp, DateTime.now())
        return duration.millis > OVERALL_SUMMARY_FETCH_INTERVAL
    }

    private fun List<Incident>.isExpired(): Boolean {
        // The oldest timestamp decides, so a single stale entry expires the whole list. An empty
        // list returns true, so an empty cache is emitted and then always followed by a remote
        // fetch.
        val oldestTimestamp = map { it.timestamp }.minOrNull() ?: return true
        val duration = Duration(oldestTimestamp, DateTime.now())
        return duration.millis > INCIDENTS_FETCH_INTERVAL
    }

    /**
     * This follows the same oldest-entry rule as incident lists, but uses the 5 minute chat
     * channel interval.
     */
    private fun List<ChatChannel>.isChatChannelExpired(): Boolean {
        val oldestTimestamp = map { it.timestamp }.minOrNull() ?: return true
        val duration = Duration(oldestTimestamp, DateTime.now())
        return duration.millis > CHAT_CHANNEL_FETCH_INTERVAL
    }

    /**
     * A NoSuchElementException from the local read is treated as "nothing stored". In that case
     * the flow emits only the fetched configuration, not a cached one first.
     */
    override fun getConfigurationThenFetchIfExpired(projectId: String): Flow<Configuration> = flow {
        try {
            val storedConfig = localDataSource.getConfiguration(projectId)
            emit(storedConfig)
            // When the stored value is stale, the collector receives two values in order: the
            // cached configuration, then the fresh one.
            if (storedConfig.isExpired()) emit(fetchConfiguration(projectId))
        } catch (e: NoSuchElementException) {
            emit(fetchConfiguration(projectId))
        }
    }

    /**
     * The remote read happens before the local write, so a failed request leaves the stored
     * configuration untouched.
     */
    override suspend fun fetchConfiguration(projectId: String): Configuration {
        val config = remoteDataSource.getConfiguration(projectId)
        localDataSource.writeConfiguration(projectId, config)
        return config
    }

    override fun getSummaryThenFetchIfExpired(projectId: String): Flow<Summary> = flow {
        try {
            val storedSummary = localDataSource.getSummary(projectId)
            emit(storedSummary)
            // Summaries go stale after 1 minute, which is sooner than configurations.
            if (storedSummary.isExpired()) emit(fetchSummary(projectId))
        } catch (e: NoSuchElementException) {
            emit(fetchSummary(projectId))
        }
    }

    override suspend fun fetchSummary(projectId: String): Summary {
        val summary = remoteDataSource.getSummary(projectId)
        localDataSource.writeSummary(projectId, summary)
        return summary
    }

    /**
     * This method has no exception handling, unlike configuration and summary. The local list is
     * always emitted, even when empty, and emptiness alone triggers a fetch.
     */
    override fun getOngoingIncidentsThenFetchIfExpired(projectId: String): Flow<List<Incident>> = flow {
        val storedIncidents = localDataSource.getOngoingIncidents(projectId)
        emit(storedIncidents)
        if (!storedIncidents.isExpired()) return@flow

        emit(fetchOngoingIncidents(projectId))
    }

    override suspend fun fetchOngoingIncidents(projectId: String): List<Incident> {
        val ongoingIncidents = remoteDataSource.getOngoingIncidents(projectId)
        // Stored ongoing incidents are deleted before the new list is written, so incidents
        // missing from the remote response do not linger in the cache.
        localDataSource.deleteOngoingIncidents(projectId)
        localDataSource.writeProjectIncidents(projectId, ongoingIncidents)
        return ongoingIncidents
    }

    override fun getPastIncidentsButFetchIfExpired(projectId: String): Flow<List<Incident>> = flow {
        // Past incidents use the same 10 second interval and oldest-entry rule as ongoing
        // incidents.
        val storedIncidents = localDataSource.getPastIncidents(projectId)
        emit(storedIncidents)
        if (!storedIncidents.isExpired()) return@flow

        emit(fetchPastIncidents(projectId))
    }

    override suspend fun fetchPastIncidents(projectId: String): List<Incident> {
        val pastIncidents = remoteDataSource.getPastIncidents(projectId)
        // Only past incidents are cleared here. The write goes through the same
        // writeProjectIncidents call used for ongoing incidents.
        localDataSource.deletePastIncidents(projectId)
        localDataSource.writeProjectIncidents(projectId, pastIncidents)
        return pastIncidents
    }

    override fun getIssueIncidentsThenFetchIfExpired(issueId: Long): Flow<List<Incident>> = flow {
        val localIssues = localDataSource.getIssueIncidents(issueId)
        emit(localIssues)
        if (!localIssues.isExpired()) return@flow

        emit(fetchIssueIncidents(issueId))
    }

    override suspend fun fetchIssueIncidents(issueId: Long): List<Incident> {
        val remoteIssues = remoteDataSource.getIssueIncidents(issueId)
        // All cached incidents for the issue are removed before the remote list is written, so the
        // stored set exactly mirrors the response.
        localDataSource.deleteAllIssueIncidents(issueId)
        localDataSource.writeIssueIncidents(issueId, remoteIssues)
        return remoteIssues
    }

    override suspend fun deleteIssueIncidents(issueId: Long, incidentIds: List<String>) {
        // The remote delete runs first. If it throws, the local rows stay in place and the two
        // stores remain consistent.
        remoteDataSource.deleteIssueIncidents(issueId, incidentIds)
        return localDataSource.deleteIssueIncidents(issueId, incidentIds)
    }

    override suspend fun getProjectIncidents(
        projectId: String,
        query: String
    ): List<Incident> {
        // Search results are neither cached nor written locally.
        return remoteDataSource.getProjectIncidents(projectId, query)
    }

    override suspend fun linkIssueIncidents(issueId: Long, incidents: List<Incident>) {
        // The remote call receives the issue id as a string and only the incident ids. The local
        // store keeps the full incident objects for later reads.
        remoteDataSource.linkIssueIncidents(issueId.toString(), incidents.map { it.id })
        localDataSource.writeIssueIncidents(issueId, incidents)
    }

    /**
     * From here to hasOpsgenieAccess, each call is a direct remote pass-through with no local
     * caching.
     */
    override suspend fun getCreateMeta(projectId: String): IncidentCreateMeta =
        remoteDataSource.getCreateMeta(projectId)

    override suspend fun getServices(
        query: String,
        start: Int
    ): List<Service> =
        remoteDataSource.getServices(query, start)

    override suspend fun createIncident(
        projectId: String,
        createIncidentParams: CreateIncidentParams
    ): CreateIncident = remoteDataSource.createIncident(projectId, createIncidentParams)

    override suspend fun getCreatedIncident(
        projectId: String,
        incidentCreateTaskId: String
    ): Incident = remoteDataSource.getCreatedIncident(projectId, incidentCreateTaskId)

    override suspend fun getPermissions(projectId: String): JsdProjectPermissions =
        remoteDataSource.getProjectPermissions(projectId)

    override suspend fun getResponderAlerts(issueId: Long): RespondersAlert =
        remoteDataSource.getResponderAlerts(issueId)

    override suspend fun acknowledgeAlert(alertId: String): AckAlertResponse =
        remoteDataSource.acknowledgeAlert(alertId)

    override suspend fun getAcknowledgeAlertStatus(requestId: String): AckAlertStatusResponse =
        remoteDataSource.getAcknowledgeAlertStatus(requestId)

    override suspend fun getIncidentProvision(issueId: Long): IncidentProvisionSettings =
        remoteDataSource.getIncidentProvision(issueId)

    override suspend fun hasOpsgenieAccess(accountId: String): Boolean =
        remoteDataSource.hasOpsgenieAccess(accountId)

    /**
     * This follows the same emit-then-refresh pattern as the incident flows, with a 5 minute
     * expiry.
     */
    override fun getIssueChatChannels(issueId: Long): Flow<List<ChatChannel>> = flow {
        val localIssueChatChannels = localDataSource.getIssueChatChannels(issueId)
        emit(localIssueChatChannels)

        if (!localIssueChatChannels.isChatChannelExpired()) return@flow
        emit(fetchIssueChatChannels(issueId))
    }

    private suspend fun fetchIssueChatChannels(issueId: Long): List<ChatChannel> {
        // A null remote result is stored as an empty list. Nothing is deleted before the write,
        // unlike the incident fetches.
        val chatChannels = remoteDataSource.getChatChannels(issueId) ?: emptyList()
        localDataSource.writeIssueChatChannels(issueId, chatChannels)
        return chatChannels
    }

    private companion object {
        /**
         * The intervals are held in milliseconds to match Duration.millis: 300000 for
         * configuration, 60000 for summaries, 10000 for incidents and 300000 for chat channels.
         */
        private val CONFIG_INFO_FETCH_INTERVAL = TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES)
        private val OVERALL_SUMMARY_FETCH_INTERVAL = TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES)
        private val INCIDENTS_FETCH_INTERVAL = TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS)
        private val CHAT_CHANNEL_FETCH_INTERVAL = TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES)
    }
}
