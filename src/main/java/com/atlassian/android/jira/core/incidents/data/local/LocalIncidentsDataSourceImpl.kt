/*
 * Connects the incidents domain models to a local DAO. Each read fetches entities by project or
 * issue id and maps them to domain objects with one of three injected transformation helpers. Each
 * write first maps domain objects to entities tagged with the project or issue id, then passes
 * them to the DAO. Deletes go straight to the DAO. Configuration and summary reads throw
 * NoSuchElementException when nothing is stored, while list reads return whatever the DAO yields,
 * possibly empty.
 */
package com.atlassian.android.jira.core.incidents.data.local

import com.atlassian.android.jira.core.incidents.domain.ChatChannel
import com.atlassian.android.jira.core.incidents.domain.Configuration
import com.atlassian.android.jira.core.incidents.domain.Incident
import com.atlassian.android.jira.core.incidents.domain.Summary
import javax.inject.Inject

internal class LocalIncidentsDataSourceImpl @Inject constructor(
    private val dao: IncidentsDao,
    private val dbConfigurationTransformations: DbConfigurationTransformations,
    private val dbIncidentsSummaryTransformations: DbIncidentsSummaryTransformations,
    private val dbIncidentTransformations: DbIncidentTransformations
) : LocalIncidentsDataSource {

    /**
     * run brings the helper's toModel extension into scope; a null row from the DAO skips mapping
     * and reaches the elvis, so callers see an exception instead of null.
     */
    override suspend fun getConfiguration(projectId: String): Configuration =
        dbConfigurationTransformations.run {
            dao.getConfiguration(projectId)?.toModel()
        } ?: throw NoSuchElementException()

    /**
     * Like getConfiguration, absence of a stored summary surfaces as NoSuchElementException.
     */
    override suspend fun getSummary(projectId: String): Summary =
        dbIncidentsSummaryTransformations.run {
            dao.getIncidentSummary(projectId)?.toModel()
        } ?: throw NoSuchElementException()

    override suspend fun writeConfiguration(projectId: String, configuration: Configuration) =
        dao.writeConfiguration(with(dbConfigurationTransformations) { configuration.toEntity(projectId) })

    override suspend fun writeSummary(projectId: String, summary: Summary) =
        dao.writeIncidentSummary(with(dbIncidentsSummaryTransformations) { summary.toEntity(projectId) })

    override suspend fun getOngoingIncidents(projectId: String): List<Incident> =
        dbIncidentTransformations.run {
            dao.getOngoingIncidents(projectId).map { it.toAppModel() }
        }

    override suspend fun deleteOngoingIncidents(projectId: String) =
        dao.deleteOngoingIncidents(projectId)

    override suspend fun getPastIncidents(projectId: String): List<Incident> =
        dbIncidentTransformations.run {
            dao.getPastIncidents(projectId).map { it.toAppModel() }
        }

    override suspend fun deletePastIncidents(projectId: String) =
        dao.deletePastIncidents(projectId)

    /**
     * For project incidents the project id goes to the DAO beside the entities, whereas issue
     * incidents and chat channels carry the issue id inside each entity via toIssueDbModel.
     */
    override suspend fun writeProjectIncidents(projectId: String, incidents: List<Incident>) =
        dbIncidentTransformations.run {
            dao.writeProjectIncidents(
                projectId,
                incidents.map { it.toDbModel() }
            )
        }

    override suspend fun getIssueIncidents(issueId: Long): List<Incident> =
        dbIncidentTransformations.run {
            dao.getIssueIncidents(issueId).map { it.toAppModel() }
        }

    override suspend fun writeIssueIncidents(issueId: Long, incidents: List<Incident>) =
        dbIncidentTransformations.run {
            dao.writeIssueIncidents(incidents.map { it.toIssueDbModel(issueId) })
        }

    /**
     * Removes every incident stored for the issue, while deleteIssueIncidents below removes only
     * the listed incident ids.
     */
    override suspend fun deleteAllIssueIncidents(issueId: Long) =
        dao.deleteIssueIncidents(issueId)

    override suspend fun deleteIssueIncidents(issueId: Long, incidentId: List<String>) =
        dao.deleteIssueIncident(issueId, incidentId)

    /**
     * Chat channels reuse the incident transformation helper for both directions of mapping.
     */
    override suspend fun writeIssueChatChannels(issueId: Long, chatChannels: List<ChatChannel>) =
        dbIncidentTransformations.run {
            dao.writeIssueChatChannels(chatChannels.map { it.toIssueDbModel(issueId) })
        }

    override suspend fun getIssueChatChannels(issueId: Long): List<ChatChannel> =
        dbIncidentTransformations.run {
            dao.getIssueChatChannels(issueId).map { it.toAppModel() }
        }
}
