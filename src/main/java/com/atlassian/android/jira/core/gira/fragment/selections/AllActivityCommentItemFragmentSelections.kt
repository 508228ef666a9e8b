/*
 * Describes the compiled selection tree for the comment activity fragment, from a nullable
 * commentItem root down to author, update author and visibility details. Private lists are
 * declared before the parents that use them, since the object initializes its properties in order.
 * The required fields are id, created and jsdPublic on the comment and both visibility fields; all
 * other fields may be null.
 */
package com.atlassian.android.jira.core.gira.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.type.Comment
import com.atlassian.android.jira.core.gira.type.CommentVisibility
import com.atlassian.android.jira.core.gira.type.GraphQLBoolean
import com.atlassian.android.jira.core.gira.type.GraphQLID
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.Long
import com.atlassian.android.jira.core.gira.type.UserValue
import com.atlassian.android.jira.core.gira.type.VisibilityType

object AllActivityCommentItemFragmentSelections {
  /**
   * Holds the same four nullable user fields as __updateAuthor, but as a separate list, so
   * changing one does not change the other.
   */
  private val __author = listOf(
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
      ).build(),
      CompiledField.Builder(
          name = "active",
          type = GraphQLBoolean.type
      ).build()
  )

  /**
   * Selections for updateAuthor, which, like author, is a nullable UserValue.
   */
  private val __updateAuthor = listOf(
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
      ).build(),
      CompiledField.Builder(
          name = "active",
          type = GraphQLBoolean.type
      ).build()
  )

  /**
   * Both fields are required whenever visibility exists, but visibility itself is nullable, so the
   * whole object may be absent while a present one must carry type and value.
   */
  private val __visibility = listOf(
      CompiledField.Builder(
          name = "type",
          type = VisibilityType.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * created is required while updated is nullable; jsdPublic is a required boolean and bodyAdf an
   * optional string.
   */
  private val __commentItem = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "author",
          type = UserValue.type
      ).selections(
          __author
      ).build(),
      CompiledField.Builder(
          name = "updateAuthor",
          type = UserValue.type
      ).selections(
          __updateAuthor
      ).build(),
      CompiledField.Builder(
          name = "visibility",
          type = CommentVisibility.type
      ).selections(
          __visibility
      ).build(),
      CompiledField.Builder(
          name = "created",
          type = Long.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "updated",
          type = Long.type
      ).build(),
      CompiledField.Builder(
          name = "jsdPublic",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "bodyAdf",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Unlike approvalItem in the approval fragment, commentItem is nullable, so readers must allow
   * the whole comment to be absent.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "commentItem",
          type = Comment.type
      ).selections(
          __commentItem
      ).build()
  )
}
