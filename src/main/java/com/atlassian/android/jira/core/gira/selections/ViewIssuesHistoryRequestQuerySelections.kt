/*
 * Builds the fixed selection tree for the query that loads one page of an issue's history feed.
 * __root asks for viewIssue by the issueID variable, and __viewIssue asks for the issue ids, its
 * creation info, and a history page whose size and offset come from the maxResults and startAt
 * variables. The history page is always sorted by the fixed orderBy string. Each private list is
 * declared above the list that nests it, because object properties initialise in text order. A
 * list referenced before its own declaration would still be null when the outer list is built.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.fragment.selections.HistoryUserFragmentSelections
import com.atlassian.android.jira.core.gira.fragment.selections.HistoryValueFragmentSelections
import com.atlassian.android.jira.core.gira.type.ActivityFeedConnection
import com.atlassian.android.jira.core.gira.type.ActivityFeedItem
import com.atlassian.android.jira.core.gira.type.CreationInfo
import com.atlassian.android.jira.core.gira.type.GraphQLBoolean
import com.atlassian.android.jira.core.gira.type.GraphQLID
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.HistoryValue
import com.atlassian.android.jira.core.gira.type.JiraUser
import com.atlassian.android.jira.core.gira.type.ViewIssue

@Suppress("unused")
object ViewIssuesHistoryRequestQuerySelections {
  /**
   * Fields about the issue's creator, all nullable strings: account id, display name and avatar
   * URL.
   */
  private val __creator = listOf(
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
   * The creator field nests __creator. The timestamp uses the project's own Long scalar rather
   * than a built-in GraphQL type.
   */
  private val __creationInfo = listOf(
      CompiledField.Builder(
        name = "creator",
        type = JiraUser.type
      ).selections(__creator).build(),
      CompiledField.Builder(
        name = "i18nDescription",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "timestamp",
        type = com.atlassian.android.jira.core.gira.type.Long.type
      ).build()
  )

  /**
   * The non-null __typename is requested next to the fragment so the response parser can check the
   * runtime type against "JiraUser" before reading the HistoryUserFragment fields.
   */
  private val __actor = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "JiraUser",
        possibleTypes = listOf("JiraUser")
      ).selections(
          HistoryUserFragmentSelections.__root
      ).build()
  )

  /**
   * HistoryValue is selected through a fragment whose possibleTypes lists six concrete types. The
   * fragment fields from HistoryValueFragmentSelections are applied when __typename is one of
   * those six.
   */
  private val __from = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "HistoryValue",
        possibleTypes = listOf("AssigneeFieldValue", "GenericFieldValue",
            "PriorityFieldValue", "RespondersFieldValue",
            "StatusFieldValue", "WorkLogFieldValue")
      ).selections(
          HistoryValueFragmentSelections.__root
      ).build()
  )

  /**
   * Same content as __from but a separate list, so editing one leaves the other's selection
   * unchanged.
   */
  private val __to = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "HistoryValue",
        possibleTypes = listOf("AssigneeFieldValue", "GenericFieldValue",
            "PriorityFieldValue", "RespondersFieldValue",
            "StatusFieldValue", "WorkLogFieldValue")
      ).selections(
          HistoryValueFragmentSelections.__root
      ).build()
  )

  /**
   * Each feed item has a non-null id. The actor, from and to objects and the scalar fields are all
   * nullable, so any of them may be absent per item.
   */
  private val __nodes = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "actor",
        type = JiraUser.type
      ).selections(__actor).build(),
      CompiledField.Builder(
        name = "from",
        type = HistoryValue.type
      ).selections(__from).build(),
      CompiledField.Builder(
        name = "to",
        type = HistoryValue.type
      ).selections(__to).build(),
      CompiledField.Builder(
        name = "timestamp",
        type = com.atlassian.android.jira.core.gira.type.Long.type
      ).build(),
      CompiledField.Builder(
        name = "i18nDescription",
        type = GraphQLString.type
      ).build()
  )

  /**
   * One history page: the nullable isLast flag, and nodes as a non-null list whose elements are
   * also non-null.
   */
  private val __history = listOf(
      CompiledField.Builder(
        name = "isLast",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "nodes",
        type = ActivityFeedItem.type.notNull().list().notNull()
      ).selections(__nodes).build()
  )

  /**
   * Only history takes arguments here. maxResults and startAt are bound to operation variables.
   * orderBy is the literal "-created" and cannot be changed by the caller.
   */
  private val __viewIssue = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "issueId",
        type = com.atlassian.android.jira.core.gira.type.Long.type
      ).build(),
      CompiledField.Builder(
        name = "creationInfo",
        type = CreationInfo.type
      ).selections(__creationInfo).build(),
      CompiledField.Builder(
        name = "history",
        type = ActivityFeedConnection.type
      ).arguments(listOf(
          CompiledArgument.Builder(
            name = "maxResults",
            value = CompiledVariable("maxResults")
          ).build(),
          CompiledArgument.Builder(
            name = "orderBy",
            value = "-created"
          ).build(),
          CompiledArgument.Builder(
            name = "startAt",
            value = CompiledVariable("startAt")
          ).build()
      )).selections(__history).build()
  )

  /**
   * The schema argument is issueId, but it is bound to a variable spelled "issueID". The variables
   * map sent with this query must use that exact key.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "viewIssue",
        type = ViewIssue.type
      ).arguments(listOf(
          CompiledArgument.Builder(
            name = "issueId",
            value = CompiledVariable("issueID")
          ).build()
      )).selections(__viewIssue).build()
  )
}
