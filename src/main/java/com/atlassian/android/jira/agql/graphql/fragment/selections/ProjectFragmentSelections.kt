/*
 * Describes the project fragment: scalar project fields, an avatar, the project's boards as a
 * connection of edges and nodes, navigation metadata read through a type condition, and two
 * permission checks. Nested lists are declared innermost first, with __node before __edges before
 * __boards. Object properties initialize in order, so __root can only embed lists that are already
 * built. Both permission checks select the same action field and differ only by alias and
 * argument, which lets one response carry two answers.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.GraphQLID
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.JiraAvatar
import com.atlassian.android.jira.agql.graphql.type.JiraBoard
import com.atlassian.android.jira.agql.graphql.type.JiraBoardConnection
import com.atlassian.android.jira.agql.graphql.type.JiraBoardEdge
import com.atlassian.android.jira.agql.graphql.type.JiraBoardType
import com.atlassian.android.jira.agql.graphql.type.JiraProjectAction
import com.atlassian.android.jira.agql.graphql.type.JiraProjectNavigationMetadata
import com.atlassian.android.jira.agql.graphql.type.JiraProjectType
import com.atlassian.android.jira.agql.graphql.type.Long
import com.atlassian.android.jira.agql.graphql.type.URL

object ProjectFragmentSelections {
  /**
   * Only the large avatar variant is read, and it is typed as a nullable string rather than a URL
   * scalar.
   */
  private val __avatar: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "large",
          type = GraphQLString.type
      ).build()
  )

  /**
   * boardId here is a nullable Long while id is the required ID, so the two identifiers are not
   * interchangeable. The navigation metadata's boardId below is a required ID instead.
   */
  private val __node: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "boardId",
          type = Long.type
      ).build(),
      CompiledField.Builder(
          name = "boardType",
          type = JiraBoardType.type
      ).build(),
      CompiledField.Builder(
          name = "boardUrl",
          type = URL.type
      ).build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build()
  )

  private val __edges: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "node",
          type = JiraBoard.type
      ).selections(__node).build()
  )

  /**
   * edges is typed [JiraBoardEdge], so the list and each edge may be null. Each edge's node may
   * also be null, so readers must skip nulls at three levels.
   */
  private val __boards: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "edges",
          type = JiraBoardEdge.type.list()
      ).selections(__edges).build()
  )

  /**
   * Every field in this branch is non-null, so when the type condition matches, all five must be
   * present.
   */
  private val __onJiraSoftwareProjectNavigationMetadata: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "boardId",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "boardName",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "isSimpleBoard",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "totalBoardsInProject",
          type = Long.type.notNull()
      ).build()
  )

  /**
   * Only JiraSoftwareProjectNavigationMetadata has fields selected. For any other returned
   * __typename, navigationMetadata carries just __typename.
   */
  private val __navigationMetadata: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraSoftwareProjectNavigationMetadata",
          possibleTypes = listOf("JiraSoftwareProjectNavigationMetadata")
      ).selections(__onJiraSoftwareProjectNavigationMetadata).build()
  )

  /**
   * __canViewIssues and __canEditProjectConfig hold the same single field but are kept as separate
   * lists, one for each aliased action field.
   */
  private val __canViewIssues: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "canPerform",
          type = GraphQLBoolean.type.notNull()
      ).build()
  )

  private val __canEditProjectConfig: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "canPerform",
          type = GraphQLBoolean.type.notNull()
      ).build()
  )

  /**
   * The two action entries share a name. Their aliases, canViewIssues and canEditProjectConfig,
   * give them distinct response keys. Their type arguments, the string values VIEW_ISSUES and
   * EDIT_PROJECT_CONFIG, give them distinct cache keys, because Apollo keys a cached field by name
   * plus arguments. Dropping either alias would make the two entries collide in the response.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "key",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "projectId",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "lastViewedTimestamp",
          type = Long.type
      ).build(),
      CompiledField.Builder(
          name = "avatar",
          type = JiraAvatar.type
      ).selections(__avatar).build(),
      CompiledField.Builder(
          name = "projectType",
          type = JiraProjectType.type
      ).build(),
      CompiledField.Builder(
          name = "isFavourite",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "boards",
          type = JiraBoardConnection.type
      ).selections(__boards).build(),
      CompiledField.Builder(
          name = "navigationMetadata",
          type = JiraProjectNavigationMetadata.type
      ).selections(__navigationMetadata).build(),
      CompiledField.Builder(
          name = "action",
          type = JiraProjectAction.type
      ).alias("canViewIssues").arguments(listOf(
          CompiledArgument.Builder("type", "VIEW_ISSUES").build()
      )).selections(__canViewIssues).build(),
      CompiledField.Builder(
          name = "action",
          type = JiraProjectAction.type
      ).alias("canEditProjectConfig").arguments(listOf(
          CompiledArgument.Builder("type", "EDIT_PROJECT_CONFIG").build()
      )).selections(__canEditProjectConfig).build()
  )
}
