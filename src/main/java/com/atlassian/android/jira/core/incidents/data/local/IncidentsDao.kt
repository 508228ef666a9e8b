/*
 * Room data access for the incident cache: chat channels and incidents linked to issues, incidents
 * linked to projects, and per-project configuration and summary rows. The past and ongoing reads
 * and deletes are thin wrappers that pass a fixed status set to one shared status-filtered query.
 * Closed and Resolved count as past and Open as ongoing, and an incident with any other status is
 * never returned or deleted by those wrappers. Every insert uses REPLACE, so writing a row whose
 * primary key already exists overwrites it instead of failing.
 */
package com.atlassian.android.jira.core.incidents.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.atlassian.android.jira.core.incidents.data.IncidentStatus

@Dao
abstract class IncidentsDao {
    //region chat channels
    @Query(
        "SELECT " +
            "rel.* " +
            "FROM issue_chat_channels_rel AS rel " +
            "WHERE rel.issueId = :issueId"
    )
    abstract suspend fun getIssueChatChannels(issueId: Long): List<DbChatChannel>

    /**
     * REPLACE keeps one row per issue and channel id. Channels already stored for the issue but
     * missing from the new list stay in the table.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun writeIssueChatChannels(chatChannels: List<DbIssueChatChannel>)
    //endregion

    //region past incidents
    suspend fun getPastIncidents(projectId: String) =
        getProjectIncidentsWithStatus(projectId, setOf(IncidentStatus.Closed, IncidentStatus.Resolved))

    /**
     * Removes only the project's Closed and Resolved rows and leaves Open ones. This set must
     * match the one in getPastIncidents so that reads and deletes cover the same rows.
     */
    suspend fun deletePastIncidents(projectId: String) =
        deleteProjectIncidentsWithStatus(projectId, setOf(IncidentStatus.Closed, IncidentStatus.Resolved))
    //endregion

    //region ongoing incidents
    suspend fun getOngoingIncidents(projectId: String) =
        getProjectIncidentsWithStatus(projectId, setOf(IncidentStatus.Open))

    /**
     * Removes only the project's Open rows; Closed and Resolved rows stay.
     */
    suspend fun deleteOngoingIncidents(projectId: String) =
        deleteProjectIncidentsWithStatus(projectId, setOf(IncidentStatus.Open))

    //endregion

    //region incidents
    suspend fun writeProjectIncidents(projectId: String, incidents: List<DbIncident>) =
        writeProjectIncidents(incidents.map { DbProjectIncident(projectId, it) })

    /**
     * The overload above wraps each incident with the project id before it reaches this insert.
     * Because of the project-plus-id key, rewriting an incident replaces its earlier columns,
     * including its status.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun writeProjectIncidents(incidents: List<DbProjectIncident>)

    /**
     * Callers build the DbIssueIncident rows themselves. The issueId-plus-id key lets the same
     * incident be cached under several issues.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun writeIssueIncidents(incidents: List<DbIssueIncident>)

    /**
     * Removes only this project's incident rows; the incident's stored status decides whether it
     * counts as past or ongoing.
     */
    @Query(
        "DELETE FROM project_incidents_rel " +
            "WHERE projectId = :projectId " +
            "AND status IN (:status)"
    )
    abstract suspend fun deleteProjectIncidentsWithStatus(projectId: String, status: Set<IncidentStatus>)

    /**
     * Deletes only the listed incident ids for this issue. An empty list matches nothing, and the
     * same ids under other issues are left untouched.
     */
    @Query(
        "DELETE " +
            "FROM issue_incidents_rel " +
            "WHERE issueId = :issueId AND id IN (:incidentIds)"
    )
    abstract suspend fun deleteIssueIncident(issueId: Long, incidentIds: List<String>)

    /**
     * Clears every incident linked to the issue, whatever its status.
     */
    @Query(
        "DELETE FROM issue_incidents_rel " +
            "WHERE issueId = :issueId"
    )
    abstract suspend fun deleteIssueIncidents(issueId: Long)

    /**
     * Returns rows newest first by createdAt. Room expands the status set into one bound parameter
     * per element.
     */
    @Transaction
    @Query(
        "SELECT " +
            "inc.* " +
            "FROM project_incidents_rel AS inc " +
            "WHERE inc.projectId = :projectId AND inc.status IN (:status)" +
            "ORDER BY inc.createdAt DESC"
    )
    abstract suspend fun getProjectIncidentsWithStatus(projectId: String, status: Set<IncidentStatus>): List<DbIncident>

    /**
     * Returns all of the issue's incidents, with no status filter, newest first by createdAt.
     */
    @Transaction
    @Query(
        "SELECT " +
            "inc.* " +
            "FROM issue_incidents_rel AS inc " +
            "WHERE inc.issueId = :issueId ORDER BY inc.createdAt DESC"
    )
    abstract suspend fun getIssueIncidents(issueId: Long): List<DbIncident>
    //endregion

    //region summary and configuration
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun writeConfiguration(configuration: DbConfiguration)

    /**
     * Yields null when the project has no stored configuration.
     */
    @Query(
        "SELECT " +
            "* " +
            "FROM INCIDENT_CONFIGURATION " +
            "WHERE projectId = :projectId"
    )
    abstract suspend fun getConfiguration(projectId: String): DbConfiguration?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun writeIncidentSummary(summary: DbIncidentsSummary)

    /**
     * Selects the three summary columns by name. A null result means no summary has been cached
     * for the project yet.
     */
    @Query(
        "SELECT " +
            "open, timestamp, projectId FROM ops_summary WHERE projectId = :projectId"
    )
    abstract suspend fun getIncidentSummary(projectId: String): DbIncidentsSummary?
    //endregion
}
