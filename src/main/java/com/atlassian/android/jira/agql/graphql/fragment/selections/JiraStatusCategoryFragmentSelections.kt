/*
 * Lists the fields read for a status category: a required statusCategoryId and nullable key, name
 * and colorName, the last typed by the JiraStatusCategoryColor enum. JiraStatusFragmentSelections
 * spreads this list under its statusCategory field, so edits here change what every status
 * selection reads.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.JiraStatusCategoryColor

object JiraStatusCategoryFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "statusCategoryId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "key",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "colorName",
          type = JiraStatusCategoryColor.type
      ).build()
  )
}
