/*
 * Builds the fixed selection tree for the query that loads one page of an issue's worklogs. __root
 * picks the issue by both the issueId and issueKey variables, and __viewIssue requests its issueId
 * plus a worklog page. That page is sized and offset by the maxResults and startAt variables and
 * always ordered by the literal "-started". As in the history selections, each list is declared
 * before the list that nests it, because object properties initialise top to bottom.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.type.GraphQLID
import com.atlassian.android.jira.core.gira.type.GraphQLInt
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.UserValue
import com.atlassian.android.jira.core.gira.type.ViewIssue
import com.atlassian.android.jira.core.gira.type.Worklog
import com.atlassian.android.jira.core.gira.type.WorklogConnection

@Suppress("unused")
object ViewIssuesWorklogsRequestQuerySelections {
  /**
   * The author is a UserValue. Only __typename is non-null, while email, account id, display name
   * and avatar URL may each be missing.
   */
  private val __author = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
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

  /**
   * Per worklog, id, issueId and created are non-null, and every other field may be null. Duration
   * is requested twice: as the timeSpent string and as timeSpentSeconds in the project's Long
   * scalar. The started and updated times also use that Long scalar.
   */
  private val __nodes = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "issueId",
        type = com.atlassian.android.jira.core.gira.type.Long.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "timeSpent",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "timeSpentSeconds",
        type = com.atlassian.android.jira.core.gira.type.Long.type
      ).build(),
      CompiledField.Builder(
        name = "created",
        type = com.atlassian.android.jira.core.gira.type.Long.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "started",
        type = com.atlassian.android.jira.core.gira.type.Long.type
      ).build(),
      CompiledField.Builder(
        name = "updated",
        type = com.atlassian.android.jira.core.gira.type.Long.type
      ).build(),
      CompiledField.Builder(
        name = "author",
        type = UserValue.type
      ).selections(__author).build(),
      CompiledField.Builder(
        name = "comment",
        type = GraphQLString.type
      ).build()
  )

  /**
   * The page reports a non-null totalCount and a non-null list of non-null worklogs. There is no
   * isLast flag here, unlike the history page.
   */
  private val __worklogs = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "totalCount",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "nodes",
        type = Worklog.type.notNull().list().notNull()
      ).selections(__nodes).build()
  )

  /**
   * maxResults and startAt come from variables, while orderBy is fixed to "-started" and is not
   * exposed to the caller.
   */
  private val __viewIssue = listOf(
      CompiledField.Builder(
        name = "issueId",
        type = com.atlassian.android.jira.core.gira.type.Long.type
      ).build(),
      CompiledField.Builder(
        name = "worklogs",
        type = WorklogConnection.type
      ).arguments(listOf(
          CompiledArgument.Builder(
            name = "maxResults",
            value = CompiledVariable("maxResults")
          ).build(),
          CompiledArgument.Builder(
            name = "orderBy",
            value = "-started"
          ).build(),
          CompiledArgument.Builder(
            name = "startAt",
            value = CompiledVariable("startAt")
          ).build()
      )).selections(__worklogs).build()
  )

  /**
   * Two arguments are bound to the variables "issueId" and "issueKey". Both keys are expected in
   * the variables map, and the casing differs from the history query's "issueID".
   */
  val __root: List<CompiledSelection> = listOf(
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
