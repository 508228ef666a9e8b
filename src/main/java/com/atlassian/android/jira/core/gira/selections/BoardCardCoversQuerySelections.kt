/*
 * Describes, as Apollo compiled selection objects, the GraphQL selection tree of a paged query
 * that reads card cover backgrounds for Jira Work Management view items under the jira root field.
 * Each private list is one nested selection set, and a parent field or inline fragment attaches it
 * through selections(), so the tree is built bottom-up and only __root is public. The operation
 * variables cloudId, after, count and jql are referenced by name through CompiledVariable and are
 * filled from the operation's variables at run time.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.type.GraphQLBoolean
import com.atlassian.android.jira.core.gira.type.GraphQLID
import com.atlassian.android.jira.core.gira.type.GraphQLInt
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.JSON
import com.atlassian.android.jira.core.gira.type.JiraAttachment
import com.atlassian.android.jira.core.gira.type.JiraQuery
import com.atlassian.android.jira.core.gira.type.JiraWorkManagementBackground
import com.atlassian.android.jira.core.gira.type.JiraWorkManagementViewItem
import com.atlassian.android.jira.core.gira.type.JiraWorkManagementViewItemConnectionResult
import com.atlassian.android.jira.core.gira.type.JiraWorkManagementViewItemEdge
import com.atlassian.android.jira.core.gira.type.PageInfo
import com.atlassian.android.jira.core.gira.type.QueryErrorExtension

/**
 * Properties of a Kotlin object initialize in textual order, so every child list must be declared
 * above the parent that passes it to selections(); if one were moved below its parent, the parent
 * would receive null during initialization.
 */
object BoardCardCoversQuerySelections {
  /**
   * Relay-style paging info: when hasNextPage is true, endCursor is the value to send back as the
   * after variable of jwmViewItems in __jira to fetch the next page.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "hasNextPage",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "endCursor",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Selected only when the cover resolves to a JiraWorkManagementColorBackground; the gradient set
   * below has the same shape, with gradientValue in place of colorValue.
   */
  private val __onJiraWorkManagementColorBackground: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "entityId",
          type = GraphQLID.type
      ).build(),
      CompiledField.Builder(
          name = "colorValue",
          type = GraphQLString.type
      ).build()
  )

  private val __onJiraWorkManagementGradientBackground: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "entityId",
          type = GraphQLID.type
      ).build(),
      CompiledField.Builder(
          name = "gradientValue",
          type = GraphQLString.type
      ).build()
  )

  /**
   * attachmentProperty is requested twice with different key arguments, so the aliases sourceType
   * and sourceIdentifier give each result its own response key; without them the two fields would
   * share one response name while taking different arguments, which GraphQL does not allow.
   */
  private val __onJiraPlatformAttachment: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "attachmentProperty",
          type = JSON.type
      ).alias("sourceType")
      .arguments(listOf(
          CompiledArgument.Builder(
              name = "key",
              value = "sourceType"
          ).build())).build(),
      CompiledField.Builder(
          name = "attachmentProperty",
          type = JSON.type
      ).alias("sourceIdentifier")
      .arguments(listOf(
          CompiledArgument.Builder(
              name = "key",
              value = "sourceIdentifier"
          ).build())).build()
  )

  /**
   * __typename is selected so the JiraPlatformAttachment fragment at the end can be matched
   * against the concrete attachment type; the read token is requested with fixed literal
   * arguments, durationInSeconds 900 (15 minutes) and maxTokenLength 65534, rather than with
   * variables.
   */
  private val __attachment: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "mediaApiFileId",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "attachmentId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "mediaApiFileId",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "mimeType",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "mediaReadToken",
          type = GraphQLString.type
      ).arguments(listOf(
          CompiledArgument.Builder(
              name = "durationInSeconds",
              value = 900
          ).build(),
          CompiledArgument.Builder(
              name = "maxTokenLength",
              value = 65534
          ).build())).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraPlatformAttachment",
          possibleTypes = listOf("JiraPlatformAttachment")
      ).selections(__onJiraPlatformAttachment)
      .build()
  )

  /**
   * The attachment branch nests the full __attachment set, so an attachment-backed cover carries
   * its media file ID, MIME type and read token alongside entityId.
   */
  private val __onJiraWorkManagementAttachmentBackground: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "entityId",
          type = GraphQLID.type
      ).build(),
      CompiledField.Builder(
          name = "attachment",
          type = JiraAttachment.type
      ).selections(__attachment).build()
  )

  /**
   * Each inline fragment names one concrete background type in possibleTypes, and __typename shows
   * which one applies; a JiraWorkManagementMediaBackground, which __coverMedia admits, matches
   * none of these fragments and so yields only __typename.
   */
  private val __onJiraWorkManagementBackground: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraWorkManagementColorBackground",
          possibleTypes = listOf("JiraWorkManagementColorBackground")
      ).selections(__onJiraWorkManagementColorBackground)
      .build(),
      CompiledFragment.Builder(
          typeCondition = "JiraWorkManagementGradientBackground",
          possibleTypes = listOf("JiraWorkManagementGradientBackground")
      ).selections(__onJiraWorkManagementGradientBackground)
      .build(),
      CompiledFragment.Builder(
          typeCondition = "JiraWorkManagementAttachmentBackground",
          possibleTypes = listOf("JiraWorkManagementAttachmentBackground")
      ).selections(__onJiraWorkManagementAttachmentBackground)
      .build()
  )

  /**
   * The outer fragment lists the four concrete types that satisfy JiraWorkManagementBackground, so
   * any of them enters __onJiraWorkManagementBackground, where the per-type fragments then apply.
   */
  private val __coverMedia: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraWorkManagementBackground",
          possibleTypes = listOf("JiraWorkManagementAttachmentBackground",
            "JiraWorkManagementColorBackground", "JiraWorkManagementGradientBackground",
            "JiraWorkManagementMediaBackground")
      ).selections(__onJiraWorkManagementBackground).build()
  )

  /**
   * Each view item contributes its issueId, typed with the Long scalar from the gira type package
   * rather than kotlin.Long, plus its nullable cover.
   */
  private val __node: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "issueId",
          type = com.atlassian.android.jira.core.gira.type.Long.type
      ).build(),
      CompiledField.Builder(
          name = "coverMedia",
          type = JiraWorkManagementBackground.type
      ).selections(__coverMedia).build()
  )

  private val __edges: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "node",
          type = JiraWorkManagementViewItem.type
      ).selections(__node).build()
  )

  /**
   * Connection branch: totalCount, paging info and a nullable list of nullable edges, each edge
   * wrapping one node from __node.
   */
  private val __onJiraWorkManagementViewItemConnection: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "totalCount",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "pageInfo",
          type = PageInfo.type
      ).selections(__pageInfo).build(),
      CompiledField.Builder(
          name = "edges",
          type = JiraWorkManagementViewItemEdge.type.list()
      ).selections(__edges).build()
  )

  private val __extensions: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "statusCode",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "errorType",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Error branch of jwmViewItems; extensions is a nullable list of non-null items, each with the
   * statusCode and errorType from __extensions.
   */
  private val __onQueryError: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "message",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "extensions",
          type = QueryErrorExtension.type.notNull().list()
      ).selections(__extensions).build()
  )

  /**
   * jwmViewItems resolves to either a JiraWorkManagementViewItemConnection or a QueryError, and
   * __typename, the only field outside both fragments, identifies which one the response holds.
   */
  private val __jwmViewItems: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraWorkManagementViewItemConnection",
          possibleTypes = listOf("JiraWorkManagementViewItemConnection")
      ).selections(__onJiraWorkManagementViewItemConnection)
      .build(),
      CompiledFragment.Builder(
          typeCondition = "QueryError",
          possibleTypes = listOf("QueryError")
      ).selections(__onQueryError)
      .build()
  )

  /**
   * mediaClientId and mediaExternalEndpointUrl take the same cloudId variable as jwmViewItems; the
   * page size argument first of jwmViewItems is bound to a variable named count, not first, so the
   * operation's variables must supply count.
   */
  private val __jira: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "mediaClientId",
          type = GraphQLString.type
      ).arguments(listOf(
          CompiledArgument.Builder(
              name = "cloudId",
              value = CompiledVariable("cloudId")
          ).build())).build(),
      CompiledField.Builder(
          name = "mediaExternalEndpointUrl",
          type = GraphQLString.type
      ).arguments(listOf(
          CompiledArgument.Builder(
              name = "cloudId",
              value = CompiledVariable("cloudId")
          ).build())).build(),
      CompiledField.Builder(
          name = "jwmViewItems",
          type = JiraWorkManagementViewItemConnectionResult.type
      ).arguments(listOf(
          CompiledArgument.Builder(
              name = "after",
              value = CompiledVariable("after")
          ).build(),
          CompiledArgument.Builder(
              name = "cloudId",
              value = CompiledVariable("cloudId")
          ).build(),
          CompiledArgument.Builder(
              name = "first",
              value = CompiledVariable("count")
          ).build(),
          CompiledArgument.Builder(
              name = "jql",
              value = CompiledVariable("jql")
          ).build()
      )).selections(__jwmViewItems).build()
  )

  /**
   * The only public member: the single root field jira, of type JiraQuery, which holds the whole
   * tree above.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "jira",
          type = JiraQuery.type
      ).selections(__jira).build()
  )
}
