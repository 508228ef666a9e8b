/*
 * Immutable model of a roadmap, holding its locations with their parent issue types, its issues
 * with type, status and metadata, an optional health check, and a fetch timestamp that decides
 * expiry through Expirable.
 */
package com.atlassian.android.jira.core.features.roadmap.domain

import android.net.Uri
import com.atlassian.android.common.model.utils.Expirable
import org.joda.time.DateTime
import org.joda.time.Duration
import java.util.Date

data class Roadmap(
    val canRankIssues: Boolean,
    val locations: List<Location>,
    val issues: List<Issue>,
    val timestamp: DateTime? = null,
    val healthCheck: HealthCheck? = null
) : Expirable {

    /**
     * Expired only when strictly more than Expirable.DEFAULT_EXPIRY milliseconds lie between
     * timestamp and dateTime, e.g. 10:00 to 10:05 gives 300000 ms. Joda treats a null timestamp as
     * now, and a dateTime earlier than timestamp gives negative millis, which never expires.
     */
    override fun expiredAt(dateTime: DateTime) =
        Duration(timestamp, dateTime).millis > Expirable.DEFAULT_EXPIRY

    data class Location(
        val id: String,
        val key: String,
        val type: Type,
        val name: String,
        val canCreateIssues: Boolean,
        val parentTypes: List<IssueType>
    ) {
        enum class Type {
            Project, User, Unknown
        }
    }

    data class IssueType(
        val id: String,
        val name: String,
        val description: String? = null,
        val iconUrl: String,
        val subtask: Boolean = false
    )

    /**
     * Only id, key, issue type, status and metadata are required. Summary, color and both dates
     * default to null.
     */
    data class Issue(
        val id: String,
        val key: String,
        val summary: String? = null,
        val color: String? = null,
        val issueType: IssueType,
        val status: Status,
        val itemMetadata: RoadmapItemMetadata,
        val startDate: Date? = null,
        val endDate: Date? = null
    )

    data class Status(
        val id: String,
        val name: String,
        val category: StatusCategory
    )

    data class StatusCategory(
        val id: String,
        @StatusCategoryKey val key: String,
        val name: String
    )

    data class RoadmapItemMetadata(
        val done: Int,
        val inProgress: Int,
        val toDo: Int,
        val unmapped: Int
    )

    data class HealthCheck(
        val title: String,
        val explanation: String,
        val learnMoreText: String,
        val learnMoreUrl: Uri
    )
}
