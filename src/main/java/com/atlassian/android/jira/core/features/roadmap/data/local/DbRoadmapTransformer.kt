/*
 * Converts a roadmap domain model into its database form and back, with one extension function per
 * nested type. The top-level toDb and toModel call down through locations, issues, issue types,
 * statuses, status categories and item metadata, so a whole Roadmap tree is mapped in one call.
 * The functions are members of an injectable class, so callers bring them into scope with
 * with(transformer). Location types map through exhaustive when expressions, while the
 * display-mode conversion falls back to defaults for codes it does not recognise.
 */
package com.atlassian.android.jira.core.features.roadmap.data.local

import android.net.Uri
import com.atlassian.android.jira.core.features.roadmap.domain.Roadmap
import com.atlassian.android.jira.core.features.roadmap.domain.RoadmapDisplayMode
import javax.inject.Inject

class DbRoadmapTransformer @Inject constructor() {

    fun Roadmap.toDb(): DbRoadmap {
        // A null health check stays null and is not converted.
        return DbRoadmap(canRankIssues,
                locations.map { it.toDb() },
                issues.map { it.toDb() },
                timestamp,
                healthCheck?.toDb())
    }

    fun Roadmap.Location.toDb(): DbRoadmap.DbLocation {
        // Each domain location type maps to the database type of the same name; being an
        // exhaustive when expression, it must be updated whenever either enum gains a case.
        val dbType = when (type) {
            Roadmap.Location.Type.Project -> DbRoadmap.DbLocation.Type.Project
            Roadmap.Location.Type.User -> DbRoadmap.DbLocation.Type.User
            Roadmap.Location.Type.Unknown -> DbRoadmap.DbLocation.Type.Unknown
        }
        return DbRoadmap.DbLocation(
                id,
                key,
                dbType,
                name,
                canCreateIssues,
                parentTypes.map { it.toDb() }
        )
    }

    fun Roadmap.IssueType.toDb(): DbRoadmap.DbIssueType {
        return DbRoadmap.DbIssueType(
                id,
                name,
                description,
                iconUrl,
                subtask
        )
    }

    /**
     * The nested issue type, status (with its category) and metadata are converted as well, while
     * start and end dates pass through unchanged.
     */
    fun Roadmap.Issue.toDb(): DbRoadmap.DbIssue {
        return DbRoadmap.DbIssue(
                id,
                key,
                summary,
                color,
                issueType.toDb(),
                status.toDb(),
                itemMetadata.toDb(),
                startDate,
                endDate)
    }

    fun Roadmap.Status.toDb(): DbRoadmap.DbStatus {
        return DbRoadmap.DbStatus(
                id,
                name,
                category.toDb()
        )
    }

    fun Roadmap.StatusCategory.toDb(): DbRoadmap.DbStatusCategory {
        return DbRoadmap.DbStatusCategory(
                id,
                key,
                name
        )
    }

    fun Roadmap.RoadmapItemMetadata.toDb(): DbRoadmap.DbRoadmapItemMetadata {
        return DbRoadmap.DbRoadmapItemMetadata(
                done,
                inProgress,
                toDo,
                unmapped
        )
    }

    fun Roadmap.HealthCheck.toDb(): DbRoadmap.DbHealthCheck {
        // The Uri is stored as its string form, and DbHealthCheck.toModel turns it back into a Uri
        // with Uri.parse.
        return DbRoadmap.DbHealthCheck(title, explanation, learnMoreText, learnMoreUrl.toString())
    }

    /**
     * Constructor parameters not passed here take their default values.
     */
    fun DbRoadmap.toModel(): Roadmap {
        // timestamp and healthCheck are passed by name, so they bind to the right parameters
        // whatever position those hold in the constructor.
        return Roadmap(
                canRankIssues,
                locations.map { it.toModel() },
                issues.map { it.toModel() },
                timestamp = timestamp,
                healthCheck = healthCheck?.toModel())
    }

    fun DbRoadmap.DbLocation.toModel(): Roadmap.Location {
        val modelType = when (type) {
            DbRoadmap.DbLocation.Type.Project -> Roadmap.Location.Type.Project
            DbRoadmap.DbLocation.Type.User -> Roadmap.Location.Type.User
            DbRoadmap.DbLocation.Type.Unknown -> Roadmap.Location.Type.Unknown
        }
        return Roadmap.Location(
                id,
                key,
                modelType,
                name,
                canCreateIssues,
                parentTypes.map { it.toModel() }
        )
    }

    fun DbRoadmap.DbIssueType.toModel(): Roadmap.IssueType {
        return Roadmap.IssueType(
                id,
                name,
                description,
                iconUrl,
                subtask
        )
    }

    fun DbRoadmap.DbIssue.toModel(): Roadmap.Issue {
        return Roadmap.Issue(
                id,
                key,
                summary,
                color,
                issueType.toModel(),
                status.toModel(),
                itemMetadata.toModel(),
                startDate,
                endDate
        )
    }

    fun DbRoadmap.DbStatus.toModel(): Roadmap.Status {
        return Roadmap.Status(
                id,
                name,
                category.toModel()
        )
    }

    fun DbRoadmap.DbStatusCategory.toModel(): Roadmap.StatusCategory {
        return Roadmap.StatusCategory(
                id,
                key,
                name
        )
    }

    fun DbRoadmap.DbRoadmapItemMetadata.toModel(): Roadmap.RoadmapItemMetadata {
        return Roadmap.RoadmapItemMetadata(
                done,
                inProgress,
                toDo,
                unmapped
        )
    }

    /**
     * Unrecognised codes do not throw: any displayMode other than the chart code gives List, and
     * any chartMode other than months or quarter gives Weeks, so DbRoadmapDisplayMode(1, 7)
     * becomes Chart with Weeks and (5, 2) becomes List with Quarters.
     */
    fun DbRoadmapDisplayMode.toModel(): RoadmapDisplayMode {
        return RoadmapDisplayMode(when (displayMode) {
            ROADMAP_DISPLAY_MODE_CHART -> RoadmapDisplayMode.Mode.Chart
            else -> RoadmapDisplayMode.Mode.List
        }, when (chartMode) {
            ROADMAP_CHART_MODE_MONTHS -> RoadmapDisplayMode.ChartDisplayMode.Months
            ROADMAP_CHART_MODE_QUARTER -> RoadmapDisplayMode.ChartDisplayMode.Quarters
            else -> RoadmapDisplayMode.ChartDisplayMode.Weeks
        })
    }

    fun DbRoadmap.DbHealthCheck.toModel(): Roadmap.HealthCheck {
        // Reverses the toString done in HealthCheck.toDb, turning the stored string back into a
        // Uri.
        return Roadmap.HealthCheck(title, explanation, learnMoreText, Uri.parse(learnMoreUrl))
    }
}
