package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.atlassian.android.jira.core.gira.type.JiraProjectStyle
import com.atlassian.android.jira.core.gira.type.JiraProjectType

// Nested data holders model parts of the issue table response.
class JiraGetIssueTableRequestQuery(
    private val endCursor: Optional<kotlin.String?>,
) : Query<JiraGetIssueTableRequestQuery.Data> {

    /**
     * iconUrl is typed Any?, so check its runtime type before using it as a String.
     */
    public data class Priority(
        public val priorityId: kotlin.String,
        public val name: kotlin.String?,
        public val iconUrl: Any?,
    )

    public data class Resolution(
        public val resolutionId: kotlin.String,
        public val name: kotlin.String?,
        public val description: kotlin.String?,
    )

    /**
     * timeInSeconds is nullable, and null differs from 0. For example, 7200 means two hours.
     */
    public data class OriginalEstimate1(
        public val timeInSeconds: kotlin.Long?,
    )

    public data class RemainingEstimate(
        public val timeInSeconds: kotlin.Long?,
    )

    public data class SelectedComponentsConnection(
        public val edges: List<Edge1>?,
    )

    public data class RichText(
        public val adfValue: AdfValue?,
    )

    public data class ParentValue(
        public val id: kotlin.String,
        public val value: kotlin.String?,
        public val isDisabled: kotlin.Boolean?,
        public val childOptions: ChildOptions?,
    )

    public data class SelectedAffectedServicesConnection(
        public val edges: List<Edge10>?,
    )

    /**
     * projectStyle is deprecated, so reading it gives a compiler warning.
     */
    public data class Project(
        public val id: kotlin.String,
        public val projectId: kotlin.String,
        public val name: kotlin.String,
        public val key: kotlin.String,
        public val projectType: JiraProjectType?,
        @Deprecated(message = "")
        public val projectStyle: JiraProjectStyle?,
        public val category: Category?,
        public val avatar: Avatar1?,
    )

    public data class Edge1(
        public val node: Node2?,
    )

    /**
     * endCursor is a String that can be passed back as the query's endCursor to ask for the
     * following page. Both fields are nullable, so a null hasNextPage needs its own handling.
     */
    public data class PageInfo(
        public val hasNextPage: kotlin.Boolean?,
        public val endCursor: kotlin.String?,
    )

    public data class Edge10(
        public val node: Node11?,
    )
}
