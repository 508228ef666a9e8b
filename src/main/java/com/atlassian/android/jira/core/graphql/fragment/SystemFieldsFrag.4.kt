package com.atlassian.android.jira.core.graphql.fragment

/**
 * Both fields are nullable, so callers must handle either being absent.
 */
data class SystemFieldsFrag(
    val environment: Environment?,
    val versions: Versions?
) {
    data class Environment(
        val __typename: String,
        val value: String?,
        val renderedValue: String?,
        val expFieldSchemaFrag: ExpFieldSchemaFrag,
        val editMetaFrag: EditMetaFrag
    )

    /**
     * Same fields as Environment, but a separate type, so one cannot be passed where the other is
     * expected without copying each field.
     */
    data class EnvironmentAdf(
        val __typename: String,
        val value: String?,
        val renderedValue: String?,
        val expFieldSchemaFrag: ExpFieldSchemaFrag,
        val editMetaFrag: EditMetaFrag
    )

    data class IssueType(
        val __typename: String,
        val allowedValues: List<AllowedValue2>?,
        val value: Value13?,
        val expFieldSchemaFrag: ExpFieldSchemaFrag,
        val editMetaFrag: EditMetaFrag
    )

    /**
     * A null list is distinct from an empty list here.
     */
    data class FixVersions(
        val __typename: String,
        val allowedValues: List<AllowedValue1>?,
        val value: List<Value12>?,
        val expFieldSchemaFrag: ExpFieldSchemaFrag,
        val editMetaFrag: EditMetaFrag
    )

    data class IssueLinks(
        val __typename: String,
        val value: List<Value6>?,
        val expFieldSchemaFrag: ExpFieldSchemaFrag,
        val editMetaFrag: EditMetaFrag
    )
}
