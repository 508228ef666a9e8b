/*
 * Describes the fields fetched for a worklog entry in the activity feed: id, author and update
 * author, start, update and creation times, the comment, and the time spent both as text and in
 * seconds. The two user objects use separate private lists, and only __root is exposed, wrapping
 * everything under the worklogItem field.
 */
package com.atlassian.android.jira.core.gira.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.type.GraphQLID
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.UserValue
import com.atlassian.android.jira.core.gira.type.Worklog

object AllActivityWorklogItemFragmentSelections {
  /**
   * The author list also asks for emailAddress, which __updateAuthor does not, so the two lists
   * are not interchangeable.
   */
  private val __author: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "emailAddress",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "accountId",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "displayName",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "avatarUrl",
          type = GraphQLString.type
      ).build()
  )

  private val __updateAuthor: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "accountId",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "displayName",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "avatarUrl",
          type = GraphQLString.type
      ).build()
  )

  /**
   * id and created are declared non-null, and every other field, including started and updated,
   * may come back null. The time fields use the schema's Long scalar, written fully qualified
   * because the bare name Long would mean Kotlin's own type.
   */
  private val __worklogItem: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "author",
          type = UserValue.type
      ).selections(__author).build(),
      CompiledField.Builder(
          name = "updateAuthor",
          type = UserValue.type
      ).selections(__updateAuthor).build(),
      CompiledField.Builder(
          name = "started",
          type = com.atlassian.android.jira.core.gira.type.Long.type
      ).build(),
      CompiledField.Builder(
          name = "updated",
          type = com.atlassian.android.jira.core.gira.type.Long.type
      ).build(),
      CompiledField.Builder(
          name = "created",
          type = com.atlassian.android.jira.core.gira.type.Long.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "comment",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "timeSpent",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "timeSpentSeconds",
          type = com.atlassian.android.jira.core.gira.type.Long.type
      ).build()
  )

  /**
   * Exposes the worklog under the worklogItem field name, typed as the schema's Worklog object.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "worklogItem",
          type = Worklog.type
      ).selections(__worklogItem).build()
  )
}
