/*
 * Describes the fields read for a page of an issue's comments: viewIssue, chosen by the issueId
 * and issueKey variables, then its issueId and a comments connection with totalCount and nodes.
 * Each comment node brings its id, two forms of body, timestamps, an author with account id,
 * display name and avatar, and a visibility restriction of type and value. Child lists are
 * declared before their parents, because an object's properties initialise in order and a forward
 * reference would be null.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.atlassian.android.jira.core.graphql.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.atlassian.android.jira.core.gira.type.Comment
import com.atlassian.android.jira.core.gira.type.CommentConnection
import com.atlassian.android.jira.core.gira.type.CommentVisibility
import com.atlassian.android.jira.core.gira.type.GraphQLBoolean
import com.atlassian.android.jira.core.gira.type.GraphQLID
import com.atlassian.android.jira.core.gira.type.GraphQLInt
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.Long
import com.atlassian.android.jira.core.gira.type.UserValue
import com.atlassian.android.jira.core.gira.type.ViewIssue
import com.atlassian.android.jira.core.gira.type.VisibilityType

public object ViewIssuesCommentsRequestQuerySelections {
  private val __author: List<CompiledSelection> = listOf(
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

  private val __visibility: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = CompiledGraphQL._notNull(VisibilityType.type)
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build()
  )

  /**
   * A comment carries both bodyAdf and renderedBody. Of the fields in this list, only id,
   * renderedBody, jsdPublic and created go through _notNull, while bodyAdf, updated, author and
   * visibility do not.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledGraphQL._notNull(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "bodyAdf",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "renderedBody",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "jsdPublic",
      type = CompiledGraphQL._notNull(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "created",
      type = CompiledGraphQL._notNull(Long.type)
    ).build(),
    CompiledField.Builder(
      name = "updated",
      type = Long.type
    ).build(),
    CompiledField.Builder(
      name = "author",
      type = UserValue.type
    ).selections(__author).build(),
    CompiledField.Builder(
      name = "visibility",
      type = CommentVisibility.type
    ).selections(__visibility).build()
  )

  private val __comments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = CompiledGraphQL._notNull(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
      name = "nodes",
      type = CompiledGraphQL._notNull(CompiledGraphQL._list_2(CompiledGraphQL._notNull(Comment.type)))
    ).selections(__nodes).build()
  )

  /**
   * The first argument is fed from the variable named start, not one named first, and maxResults
   * comes from maxResults. orderBy is the literal -created rather than a variable, so every call
   * gets the same order, and callers cannot change it without editing this list.
   */
  private val __viewIssue: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "issueId",
      type = Long.type
    ).build(),
    CompiledField.Builder(
      name = "comments",
      type = CommentConnection.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "first",
        value = CompiledVariable("start")
      ).build(),
      CompiledArgument.Builder(
        name = "maxResults",
        value = CompiledVariable("maxResults")
      ).build(),
      CompiledArgument.Builder(
        name = "orderBy",
        value = "-created"
      ).build()
    )).selections(__comments).build()
  )

  /**
   * Both issueId and issueKey are sent on every call, each bound to the variable of the same name.
   * Note the lower-case issueId variable here, unlike the issueID used by the activity feed
   * selections.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "viewIssue",
      type = ViewIssue.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "issueId",
        value = CompiledVariable("issueId")
      ).build(),
      CompiledArgument.Builder(
        name = "issueKey",
        value = CompiledVariable("issueKey")
      ).build()
    )).selections(__viewIssue).build()
  )
}
