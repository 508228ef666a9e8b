package com.atlassian.android.jira.core.graphql.fragment

/**
 * Each system field may be null, and inside a present field value and renderedValue may also be
 * null, while the schema and edit-metadata fragments are never null.
 */
data class SystemFieldsFrag(
        val creator: Creator?,
        val description: Description?,
        val created: Created?,
        val duedate: Duedate?
) {

    data class Created(
            val __typename: String,
            val value: String?,
            val renderedValue: String?,
            val expFieldSchemaFrag: ExpFieldSchemaFrag,
            val editMetaFrag: EditMetaFrag
    )

    /**
     * Unlike the other fields, creator has no renderedValue, and its value is a Value3 rather than
     * a String.
     */
    data class Creator(
            val __typename: String,
            val value: Value3?,
            val expFieldSchemaFrag: ExpFieldSchemaFrag,
            val editMetaFrag: EditMetaFrag
    )

    data class Description(
            val __typename: String,
            val value: String?,
            val renderedValue: String?,
            val expFieldSchemaFrag: ExpFieldSchemaFrag,
            val editMetaFrag: EditMetaFrag
    )

    data class DescriptionAdf(
        val __typename: String,
        val value: String?,
        val renderedValue: String?,
        val expFieldSchemaFrag: ExpFieldSchemaFrag,
        val editMetaFrag: EditMetaFrag
    )

    data class Duedate(
            val __typename: String,
            val value: String?,
            val renderedValue: String?,
            val expFieldSchemaFrag: ExpFieldSchemaFrag,
            val editMetaFrag: EditMetaFrag
    )

}
