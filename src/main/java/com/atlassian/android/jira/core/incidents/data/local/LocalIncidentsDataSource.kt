/*
 * Domain-level contract for the local incident cache, taking and returning ChatChannel, Incident,
 * Configuration and Summary models rather than rows. Unlike the DAO, the configuration and summary
 * getters return non-null values, so an implementation must decide what to return when nothing is
 * stored. Past and ongoing incidents are read and cleared per project. Issue incidents can be
 * removed by listed ids or all at once.
 */
package com.atlassian.android.jira.core.incidents.data.local

import com.atlassian.android.jira.core.incidents.domain.ChatChannel
import com.atlassian.android.jira.core.incidents.domain.Configuration
import com.atlassian.android.jira.core.incidents.domain.Incident
import com.atlassian.android.jira.core.incidents.domain.Summary

interface LocalIncidentsDataSource {
    //region chat channels
    suspend fun getIssueChatChannels(issueId: Long): List<ChatChannel>
    suspend fun writeIssueChatChannels(issueId: Long, chatChannels: List<ChatChannel>)
    //endregion

    //region past incidents
    suspend fun getPastIncidents(projectId: String): List<Incident>
    suspend fun deletePastIncidents(projectId: String)
    //endregion

    //region ongoing incidents
    suspend fun getOngoingIncidents(projectId: String): List<Incident>
    suspend fun deleteOngoingIncidents(projectId: String)
    //endregion

    //region all incidents
    suspend fun writeProjectIncidents(projectId: String, incidents: List<Incident>)
    suspend fun getIssueIncidents(issueId: Long): List<Incident>
    suspend fun writeIssueIncidents(issueId: Long, incidents: List<Incident>)
    /**
     * Removes only the listed ids for the issue, whereas deleteAllIssueIncidents clears them all.
     */
    suspend fun deleteIssueIncidents(issueId: Long, incidentId: List<String>)
    suspend fun deleteAllIssueIncidents(issueId: Long)
    //endregion

    //region summary and configuration
    suspend fun getConfiguration(projectId: String): Configuration
    suspend fun writeConfiguration(projectId: String, configuration: Configuration)
    suspend fun getSummary(projectId: String): Summary
    suspend fun writeSummary(projectId: String, summary: Summary)
    //endregion
}
