/*
 * Apollo compiled selections for the issue-type fragment: id, name and description, plus a nested
 * avatar and hierarchy level. The avatar is selected through the avatar fragment's own __root
 * under a JiraAvatar type condition, so the four sizes are defined in one place.
 */
package com.atlassian.android.jira.core.gira.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.type.GraphQLInt
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.JiraAvatar
import com.atlassian.android.jira.core.gira.type.JiraIssueTypeHierarchyLevel

object JiraIssueTypeFragmentSelections {
  /**
   * __typename is selected next to the fragment so a reader can check that the avatar object is a
   * JiraAvatar before applying the shared size fields.
   */
  private val __avatar: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraAvatar",
          possibleTypes = listOf("JiraAvatar")
      ).selections(JiraAvatarFragmentSelections.__root).build()
  )

  /**
   * Both the numeric level and its name are nullable.
   */
  private val __hierarchy: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "level",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build()
  )

  /**
   * All five fields are nullable, including issueTypeId. avatar and hierarchy may each be null as
   * a whole.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "issueTypeId",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "avatar",
          type = JiraAvatar.type
      ).selections(__avatar).build(),
      CompiledField.Builder(
          name = "hierarchy",
          type = JiraIssueTypeHierarchyLevel.type
      ).selections(__hierarchy).build()
  )
}
