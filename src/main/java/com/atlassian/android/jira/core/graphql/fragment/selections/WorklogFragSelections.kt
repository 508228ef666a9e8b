/*
 * Selections for a worklog fragment. Scalar fields cover ids, comment text, timestamps and time
 * spent. Four fields are objects with their own lists: author and updateAuthor use the shared user
 * fields, visibility reads its type and value, and properties is a list of key and value pairs.
 * The private lists are declared before __root because object properties initialize in declaration
 * order and __root's initializer reads them.
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.graphql.type.CommentVisibility
import com.atlassian.android.jira.core.graphql.type.CommentVisibilityType
import com.atlassian.android.jira.core.graphql.type.EntityPropertyBean
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.Long
import com.atlassian.android.jira.core.graphql.type.User

internal object WorklogFragSelections {
  /**
   * Selection for author. __typename is selected so the runtime can check it against
   * possibleTypes; only when it is "User" are the UserFragSelections.__root fields added.
   */
  private val __author = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledFragment.Builder(
          typeCondition = "User",
          possibleTypes = listOf(
            "User"
          )
      ).
      selections(UserFragSelections.__root).
      build()
  )

  /**
   * Same shape as __author, used for updateAuthor and kept as a separate list so either can change
   * alone.
   */
  private val __updateAuthor = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledFragment.Builder(
          typeCondition = "User",
          possibleTypes = listOf(
            "User"
          )
      ).
      selections(UserFragSelections.__root).
      build()
  )

  /**
   * Visibility object: type uses CommentVisibilityType rather than a string, and value is a plain
   * string; neither has a sub-selection.
   */
  private val __visibility = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "type",
          type = CommentVisibilityType.type
      ).
      build(),
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type
      ).
      build()
  )

  /**
   * Fields read from each element of properties: key and value, both nullable strings, so each
   * property comes back as a pair.
   */
  private val __properties = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "key",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type
      ).
      build()
  )

  /**
   * Public entry point. timeSpent is a string, while timeSpentSeconds uses the imported Long type;
   * created, updated and started are strings rather than a date scalar. properties is wrapped by
   * list(), so __properties is applied per element, whereas author, updateAuthor and visibility
   * are single nullable objects.
   */
  val __root = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "self",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "author",
          type = User.type
      ).
      selections(__author).
      build(),
      CompiledField.Builder(
          name = "updateAuthor",
          type = User.type
      ).
      selections(__updateAuthor).
      build(),
      CompiledField.Builder(
          name = "comment",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "created",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "updated",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "visibility",
          type = CommentVisibility.type
      ).
      selections(__visibility).
      build(),
      CompiledField.Builder(
          name = "started",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "timeSpent",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "timeSpentSeconds",
          type = Long.type
      ).
      build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "issueId",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "properties",
          type = EntityPropertyBean.type.list()
      ).
      selections(__properties).
      build()
  )
}
