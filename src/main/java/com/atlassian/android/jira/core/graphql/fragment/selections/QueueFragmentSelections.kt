/*
 * Lists a queue fragment's five fields as Apollo compiled selections, all of them leaves with no
 * nested selection sets.
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.Long

object QueueFragmentSelections {
  /**
   * fields is a nullable list whose items are non-null strings, and issueCount uses the schema's
   * Long type. id, name and jql are nullable strings.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "jql",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "fields",
      type = GraphQLString.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "issueCount",
      type = Long.type
    ).build()
  )
}
