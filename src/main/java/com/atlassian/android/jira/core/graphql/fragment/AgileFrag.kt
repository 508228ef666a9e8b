/*
 * Holds agile data for an issue as nested immutable data classes: closed sprints, issues under an
 * epic, and the epic, flagged, sprint and epic-label fields. Each nested class pairs a __typename
 * string with one or more fragment objects. The field wrappers carry a nullable key, schema and
 * edit-metadata fragments. Every top-level property is nullable.
 */
package com.atlassian.android.jira.core.graphql.fragment

data class AgileFrag(
    val closedSprints: List<ClosedSprint?>?,
    val epicIssues: List<EpicIssue?>?,
    val epic: Epic?,
    val flagged: Flagged?,
    val sprint: Sprint?,
    val epicLabel: EpicLabel?
) {
    /**
     * Both lists allow null elements, so callers must skip null entries as well as a null list.
     */
    data class ClosedSprint(
        val __typename: String,
        val sprintFrag: SprintFrag
    )

    data class EpicIssue(
        val __typename: String,
        val issueRefFrag: IssueRefFrag
    )

    /**
     * Value may be null while the schema and edit-metadata fragments are still required.
     */
    data class Epic(
        val __typename: String,
        val key: String?,
        val value: Value?,
        val expFieldSchemaFrag: ExpFieldSchemaFrag,
        val editMetaFrag: EditMetaFrag
    )

    data class Value(
        val __typename: String,
        val epicFrag: EpicFrag
    )

    data class Flagged(
        val __typename: String,
        val key: String?,
        val expFieldSchemaFrag: ExpFieldSchemaFrag,
        val editMetaFrag: EditMetaFrag
    )

    data class Sprint(
        val __typename: String,
        val key: String?,
        val value: Value1?,
        val expFieldSchemaFrag: ExpFieldSchemaFrag,
        val editMetaFrag: EditMetaFrag
    )

    data class Value1(
        val __typename: String,
        val sprintFrag: SprintFrag
    )

    /**
     * Unlike Epic and Sprint, the value here is a plain nullable String, not a wrapper class.
     */
    data class EpicLabel(
        val __typename: String,
        val key: String?,
        val value: String?,
        val expFieldSchemaFrag: ExpFieldSchemaFrag,
        val editMetaFrag: EditMetaFrag
    )
}
