/*
 * Describes, as a tree of Apollo compiled selections, the fields a paged activity query asks for:
 * activity, then myActivity, then a filtered all connection whose edges carry an event and an
 * object whose data is either a Jira issue or a Jira comment. Each private list is the child
 * selection set of one field and is attached to its parent through selections(), ending in the
 * public __root. A Kotlin object initialises its properties top to bottom, so each list must stay
 * above every list that uses it.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.fragment.selections.IssueFragmentSelections
import com.atlassian.android.jira.agql.graphql.type.Activity
import com.atlassian.android.jira.agql.graphql.type.ActivityConnection
import com.atlassian.android.jira.agql.graphql.type.ActivityEvent
import com.atlassian.android.jira.agql.graphql.type.ActivityItemEdge
import com.atlassian.android.jira.agql.graphql.type.ActivityNode
import com.atlassian.android.jira.agql.graphql.type.ActivityObject
import com.atlassian.android.jira.agql.graphql.type.ActivityObjectData
import com.atlassian.android.jira.agql.graphql.type.ActivityPageInfo
import com.atlassian.android.jira.agql.graphql.type.DateTime
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.GraphQLID
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.JiraIssue
import com.atlassian.android.jira.agql.graphql.type.MyActivity

public object Jira_MobileGetActivityQuerySelections {
  /**
   * Only hasNextPage is read from the page info; together with each edge's cursor it lets a caller
   * decide whether to ask for another page through the endCursor variable.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val __event: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "timestamp",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "eventType",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Used when data turns out to be a JiraIssue; __typename is selected beside the fragment so the
   * response can be matched to the type condition, and the issue fields themselves come from
   * IssueFragmentSelections.__root.
   */
  private val __onJiraIssue: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JiraIssue",
      possibleTypes = listOf("JiraIssue")
    ).selections(
      selections = IssueFragmentSelections.__root
    ).build()
  )

  /**
   * Same shape as __onJiraIssue, applied to the nullable issue a comment belongs to, so a
   * comment's issue is read with the same fragment fields.
   */
  private val __issue: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JiraIssue",
      possibleTypes = listOf("JiraIssue")
    ).selections(
      selections = IssueFragmentSelections.__root
    ).build()
  )

  private val __onJiraComment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "commentId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "issue",
      type = JiraIssue.type
    ).selections(__issue).build()
  )

  /**
   * data is abstract, so inline fragments pick fields by runtime type: a JiraIssue gets
   * __onJiraIssue, while the JiraComment condition covers the concrete JiraPlatformComment and
   * JiraServiceManagementComment types and gets __onJiraComment. Data of any other type yields
   * only __typename.
   */
  private val __data: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JiraIssue",
      possibleTypes = listOf("JiraIssue")
    ).selections(__onJiraIssue).build(),
    CompiledFragment.Builder(
      typeCondition = "JiraComment",
      possibleTypes = listOf("JiraPlatformComment", "JiraServiceManagementComment")
    ).selections(__onJiraComment).build()
  )

  private val __object: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "data",
      type = ActivityObjectData.type
    ).selections(__data).build()
  )

  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "event",
      type = ActivityEvent.type.notNull()
    ).selections(__event).build(),
    CompiledField.Builder(
      name = "object",
      type = ActivityObject.type.notNull()
    ).selections(__object).build()
  )

  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "node",
      type = ActivityNode.type.notNull()
    ).selections(__node).build()
  )

  /**
   * edges is typed [ActivityItemEdge!]!: notNull() before list() makes each element non-null, and
   * the outer notNull() makes the list itself required.
   */
  private val __all: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageInfo",
      type = ActivityPageInfo.type.notNull()
    ).selections(__pageInfo).build(),
    CompiledField.Builder(
      name = "edges",
      type = ActivityItemEdge.type.notNull().list().notNull()
    ).selections(__edges).build()
  )

  /**
   * filter is an input object written into the query, with the cloudId variable nested inside its
   * rootContainerIds list. Only after (endCursor), first (pageSize) and that cloudId vary per
   * call, while the AND type, the issue and comment object types and the jira product are fixed
   * literals.
   */
  private val __myActivity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "all",
      type = ActivityConnection.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "after",
        value = CompiledVariable("endCursor")
      ).build(),
      CompiledArgument.Builder(
        name = "filter",
        value = mapOf<String, Any?>(
          "type" to "AND",
          "rootContainerIds" to listOf(
            CompiledVariable("cloudId")
          ),
          "arguments" to mapOf<String, Any?>(
            "objectTypes" to listOf("issue", "comment"),
            "products" to listOf("jira")
          )
        )
      ).build(),
      CompiledArgument.Builder(
        name = "first",
        value = CompiledVariable("pageSize")
      ).build()
    )).selections(__all).build()
  )

  private val __activity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "myActivity",
      type = MyActivity.type
    ).selections(__myActivity).build()
  )

  /**
   * Public entry point of the tree; activity and myActivity are both nullable, so a null at either
   * level leaves nothing below it.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "activity",
      type = Activity.type
    ).selections(__activity).build()
  )
}
