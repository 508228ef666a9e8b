/*
 * Holds a nullable title and a schema typed by typename plus SchemaFrag.
 */
package com.atlassian.android.jira.core.graphql.fragment

data class ExpFieldSchemaFrag(
  val title: String?,
  val schema: Schema?,
) {
  data class Schema(
    val __typename: String,
    val schemaFrag: SchemaFrag,
  )
}
