/*
 * Immutable data classes describe one roadmap snapshot: locations with the issue types allowed as
 * parents there, and issues that each carry a type, a status with its category, per-item counts
 * and optional dates. All types are nested in DbRoadmap and hold no logic beyond data-class
 * equality and copy.
 */
package com.atlassian.android.jira.core.features.roadmap.data.local

import java.util.Date
import org.joda.time.DateTime

/**
 * The timestamp and health check default to null, so a roadmap can be built without them.
 */
data class DbRoadmap(
        val canRankIssues: Boolean,
        val locations: List<DbLocation>,
        val issues: List<DbIssue>,
        val timestamp: DateTime? = null,
        val healthCheck: DbHealthCheck? = null,
) {

    data class DbLocation(
            val id: String,
            val key: String,
            val type: Type,
            val name: String,
            val canCreateIssues: Boolean,
            val parentTypes: List<DbIssueType>
    ) {
        /**
         * Unknown is a third value next to Project and User.
         */
        enum class Type { Project, User, Unknown }
    }

    data class DbIssueType(
            val id: String,
            val name: String,
            val description: String? = null,
            val iconUrl: String,
            val subtask: Boolean = false,
    )

    /**
     * Start and end dates use java.util.Date, unlike the Joda roadmap timestamp, and either may be
     * null.
     */
    data class DbIssue(
            val id: String,
            val key: String,
            val summary: String? = null,
            val color: String? = null,
            val issueType: DbIssueType,
            val status: DbStatus,
            val itemMetadata: DbRoadmapItemMetadata,
            val startDate: Date? = null,
            val endDate: Date? = null,
    )

    data class DbStatus(
            val id: String,
            val name: String,
            val category: DbStatusCategory,
    )

    data class DbStatusCategory(
            val id: String,
            val key: String,
            val name: String,
    )

    /**
     * Four plain integer counts; no range or sum between them is enforced here.
     */
    data class DbRoadmapItemMetadata(
            val done: Int,
            val inProgress: Int,
            val toDo: Int,
            val unmapped: Int,
    )

    /**
     * All four texts are required and non-null.
     */
    data class DbHealthCheck(
            val title: String,
            val explanation: String,
            val learnMoreText: String,
            val learnMoreUrl: String,
    )
}
