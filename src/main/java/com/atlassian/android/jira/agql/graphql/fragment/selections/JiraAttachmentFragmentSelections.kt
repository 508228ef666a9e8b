/*
 * Describes the attachment fragment's selection as Apollo compiled fields: attachment id, creation
 * time, author, file name and the owning issue's id, with the author's fields handed to the shared
 * user fragment.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.DateTime
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.JiraIssue
import com.atlassian.android.jira.agql.graphql.type.User

object JiraAttachmentFragmentSelections {
  /**
   * The author's __typename decides whether the User fragment applies, and it does so only for the
   * three listed types.
   */
  private val __author = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("AppUser", "AtlassianAccountUser", "CustomerUser")
    ).selections(JiraUserFragmentSelections.__root).build()
  )

  /**
   * Only issueId is read from the issue, and it is non-null whenever the issue itself is present.
   */
  private val __issue = listOf(
    CompiledField.Builder(
      name = "issueId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * attachmentId and created are non-null, so every returned attachment has both, while author,
   * fileName and issue may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "attachmentId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "created",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "author",
      type = User.type
    ).selections(__author).build(),
    CompiledField.Builder(
      name = "fileName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "issue",
      type = JiraIssue.type
    ).selections(__issue).build()
  )
}
