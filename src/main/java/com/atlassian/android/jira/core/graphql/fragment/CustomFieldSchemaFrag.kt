/*
 * Nullable title and key plus an optional schema carrying __typename and SchemaFrag.
 */
package com.atlassian.android.jira.core.graphql.fragment

data class CustomFieldSchemaFrag(
  val title: String?,
  val key: String?,
  val schema: Schema?
) {
  data class Schema(
    val __typename: String,
    val schemaFrag: SchemaFrag
  )
}
