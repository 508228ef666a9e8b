/*
 * Apollo compiled selections for the avatar fragment: four nullable string URLs, one for each
 * size.
 */
package com.atlassian.android.jira.core.gira.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.core.gira.type.GraphQLString

object JiraAvatarFragmentSelections {
  /**
   * JiraIssueTypeFragmentSelections reuses this list as the body of its avatar fragment, so a
   * change here alters that selection too.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "xsmall",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "small",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "medium",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "large",
          type = GraphQLString.type
      ).build()
  )
}
