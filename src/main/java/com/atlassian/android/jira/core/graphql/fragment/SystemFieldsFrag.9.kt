package com.atlassian.android.jira.core.graphql.fragment

// Holds the nested value holders for the votes, watches, worklogs and versions system fields.
data class SystemFieldsFrag(

    private val votes: Votes?,

    private val watches: Watches?,

    private val worklogs: Worklogs?,

    private val versions: Versions?

) {
    /**
     * The value may be null, but the schema and edit metadata fragments are always present.
     */
    data class Votes(
        val __typename: String,

        val value: Value7?,

        val expFieldSchemaFrag: ExpFieldSchemaFrag,

        val editMetaFrag: EditMetaFrag
    )

    data class Watches(
        val __typename: String,

        val value: Value8?,

        val expFieldSchemaFrag: ExpFieldSchemaFrag,

        val editMetaFrag: EditMetaFrag
    )

    /**
     * Pairs the GraphQL __typename with the watchers fragment.
     */
    data class Value8(
        val __typename: String,

        val watchersFrag: WatchersFrag
    )

    data class Worklogs(
        val __typename: String,

        val value: Value9?,

        val expFieldSchemaFrag: ExpFieldSchemaFrag,

        val editMetaFrag: EditMetaFrag
    )

    data class Value9(
        val __typename: String,

        val worklogsFrag: WorklogsFrag
    )

    /**
     * Versions carry lists of allowed values and selected values; either list may be null, which
     * is distinct from empty.
     */
    data class Versions(
        val __typename: String,

        val allowedValues: List<AllowedValue6>?,

        val value: List<Value17>?,

        val expFieldSchemaFrag: ExpFieldSchemaFrag,

        val editMetaFrag: EditMetaFrag
    )

}
