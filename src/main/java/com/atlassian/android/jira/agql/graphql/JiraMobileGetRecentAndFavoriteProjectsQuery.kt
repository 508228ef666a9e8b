/*
 * Defines an Apollo GraphQL query that fetches, in one request, the projects found by a
 * recent-items search and the user's favourite Jira projects. The data class carries the three
 * variables, which the variables adapter writes as JSON. The response adapter parses the reply
 * into the nested Data classes, and rootField supplies the selection tree for the root Query type.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.JiraMobileGetRecentAndFavoriteProjectsQuery_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.JiraMobileGetRecentAndFavoriteProjectsQuery_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.fragment.ProjectFragment
import com.atlassian.android.jira.agql.graphql.selections.JiraMobileGetRecentAndFavoriteProjectsQuerySelections

/**
 * cloudARI fills the search locations filter, cloudID the favourites cloudId argument and
 * experience the recent experience argument. The document declares all three as non-null.
 */
data class JiraMobileGetRecentAndFavoriteProjectsQuery(
  val cloudARI: String,
  val cloudID: String,
  val experience: String,
) : Query<JiraMobileGetRecentAndFavoriteProjectsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this to the variables adapter so that it reads the three properties above.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = JiraMobileGetRecentAndFavoriteProjectsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the Data adapter so it reads the response as a JSON object.
   */
  override fun adapter(): Adapter<JiraMobileGetRecentAndFavoriteProjectsQuery.Data> =
      JiraMobileGetRecentAndFavoriteProjectsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.agql.graphql.type.Query.type
  ).selections(JiraMobileGetRecentAndFavoriteProjectsQuerySelections.__root).build()

  /**
   * Both branches are nullable, so either one can be missing while the other is still present.
   */
  data class Data(
    val search: Search?,
    val jira: Jira?,
  ) : Query.Data

  data class Search(
    val recent: List<Recent?>?,
  )

  /**
   * onSearchResultJiraProject is set only when the result's type matches SearchResultJiraProject;
   * any other type leaves it null.
   */
  data class Recent(
    val __typename: String,
    val onSearchResultJiraProject: OnSearchResultJiraProject?,
  )

  data class OnSearchResultJiraProject(
    val favourite: Boolean,
    val simplified: Boolean,
    val project: Project?,
  )

  /**
   * projectFragment holds the fields that the ProjectFragment spread selects.
   */
  data class Project(
    val __typename: String,
    val projectFragment: ProjectFragment,
  )

  /**
   * favoriteProjects is the alias given in the document to favourites, filtered to type PROJECT.
   */
  data class Jira(
    val favoriteProjects: FavoriteProjects?,
  )

  data class FavoriteProjects(
    val edges: List<Edge?>?,
  )

  data class Edge(
    val node: Node?,
  )

  /**
   * onJiraProject is null unless the node is a JiraProject.
   */
  data class Node(
    val __typename: String,
    val onJiraProject: OnJiraProject?,
  )

  data class OnJiraProject(
    val __typename: String,
    val projectFragment: ProjectFragment,
  )

  companion object {
    /**
     * id() returns this constant as the operation's identifier.
     */
    const val OPERATION_ID: String =
        "a8d97a3e83ef5d7bf8013bc4c31b3603a9619c5286aa7cd853b343755940b1e2"

    const val OPERATION_NAME: String = "JiraMobileGetRecentAndFavoriteProjects"

    /**
     * This is a getter, so the string is returned on every access. It contains the query and the
     * ProjectFragment definition, and each dollar sign is escaped so that Kotlin does not treat it
     * as a template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query JiraMobileGetRecentAndFavoriteProjects(\$cloudARI: String!, \$cloudID: ID!, \$experience: String!) { search { recent(filters: { locations: [\$cloudARI] entities: [\"ati:cloud:jira:project\"] } , experience: \$experience) { __typename ... on SearchResultJiraProject { favourite simplified project { __typename ...ProjectFragment } } } } jira { favoriteProjects: favourites(cloudId: \$cloudID, filter: { type: PROJECT } ) { edges { node { __typename ... on JiraProject { __typename ...ProjectFragment } } } } } }  fragment ProjectFragment on JiraProject { id key projectId name description lastViewedTimestamp avatar { large } projectType isFavourite boards { edges { node { boardId boardType boardUrl id name } } } navigationMetadata { __typename ... on JiraSoftwareProjectNavigationMetadata { id boardId boardName isSimpleBoard totalBoardsInProject } } canViewIssues: action(type: VIEW_ISSUES) { canPerform } canEditProjectConfig: action(type: EDIT_PROJECT_CONFIG) { canPerform } }"
  }
}
