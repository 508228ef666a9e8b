/*
 * Maps incidents and chat channels between the Room row types and the app models, in both
 * directions. Nested service and team conversions are delegated to the two injected transformation
 * objects. The project and issue variants wrap the mapped incident or channel row together with
 * the owning id.
 */
package com.atlassian.android.jira.core.incidents.data.local

import com.atlassian.android.jira.core.incidents.domain.ChatChannel
import com.atlassian.android.jira.core.incidents.domain.Incident

class DbIncidentTransformations(
    private val dbServiceTransformations: DbServiceTransformations,
    private val dbTeamTransformations: DbTeamTransformations
) {

    /**
     * A null service or team stays null; a present one goes through the injected transformations.
     */
    fun DbIncident.toAppModel(): Incident {
        return Incident(
            id,
            key,
            priority,
            message,
            link,
            service?.let { dbServiceTransformations.run { it.toModel() } },
            team?.let { dbTeamTransformations.run { it.toModel() } },
            status,
            createdAt,
            timestamp
        )
    }

    fun Incident.toDbModel(): DbIncident {
        return DbIncident(
            id,
            key,
            priority,
            message,
            link,
            service?.let {
                // run makes dbServiceTransformations the receiver, which its member extension
                // toEntity needs in order to be callable.
                dbServiceTransformations.run { it.toEntity() }
            },
            team?.let { dbTeamTransformations.run { it.toEntity() } },
            status,
            createdAt,
            timestamp
        )
    }

    /**
     * Wraps the converted row with its project id; toIssueDbModel does the same with an issue id.
     */
    fun Incident.toProjectDbModel(projectId: String): DbProjectIncident {
        return DbProjectIncident(projectId, this.toDbModel())
    }

    fun Incident.toIssueDbModel(issueId: Long): DbIssueIncident {
        return DbIssueIncident(issueId, this.toDbModel())
    }

    fun DbChatChannel.toAppModel(): ChatChannel {
        // Copies fields by position, so this order must match the ChatChannel constructor's.
        return ChatChannel(
            connectionId,
            workspaceId,
            issuerId,
            externalChannelId,
            name,
            active,
            chatType,
            description,
            channelLink,
            timestamp
        )
    }

    fun ChatChannel.toDbModel(): DbChatChannel {
        return DbChatChannel(
            connectionId,
            workspaceId,
            issuerId,
            externalChannelId,
            name,
            active,
            chatType,
            description,
            channelLink,
            timestamp
        )
    }

    fun ChatChannel.toIssueDbModel(issueId: Long): DbIssueChatChannel {
        return DbIssueChatChannel(issueId, this.toDbModel())
    }
}
