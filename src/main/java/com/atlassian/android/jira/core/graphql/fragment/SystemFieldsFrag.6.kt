package com.atlassian.android.jira.core.graphql.fragment

/**
 * Every field is nullable, so callers must check each for null before reading its value or its
 * schema and edit metadata.
 */
data class SystemFieldsFrag(
    val reporter: SystemFieldsFrag.Reporter?,
    val subtasks: SystemFieldsFrag.Subtasks?,
    val resolutiondate: SystemFieldsFrag.Resolutiondate?,
    val resolution: SystemFieldsFrag.Resolution?,
    val status: SystemFieldsFrag.Status?
) {
    data class Reporter(
        val __typename: String,
        val value: Value4?,
        val expFieldSchemaFrag: ExpFieldSchemaFrag,
        val editMetaFrag: EditMetaFrag
    )

    data class Resolution(
        val __typename: String,
        val allowedValues: List<AllowedValue4>?,
        val value: Value15?,
        val expFieldSchemaFrag: ExpFieldSchemaFrag,
        val editMetaFrag: EditMetaFrag
    )

    /**
     * The date is held as a raw String, so any parsing falls to the reader.
     */
    data class Resolutiondate(
        val __typename: String,
        val value: String?,
        val expFieldSchemaFrag: ExpFieldSchemaFrag,
        val editMetaFrag: EditMetaFrag
    )

    data class Status(
        val __typename: String,
        val allowedValues: List<AllowedValue5>?,
        val value: Value16?,
        val expFieldSchemaFrag: ExpFieldSchemaFrag,
        val editMetaFrag: EditMetaFrag
    )

    /**
     * A null list and an empty list are distinct states here.
     */
    data class Subtasks(
        val __typename: String,
        val value: List<Value5>?,
        val expFieldSchemaFrag: ExpFieldSchemaFrag,
        val editMetaFrag: EditMetaFrag
    )
}
