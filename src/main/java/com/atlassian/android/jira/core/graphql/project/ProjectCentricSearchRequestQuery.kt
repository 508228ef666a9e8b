/*
 * Defines a search query that sends one text string and gets back three result lists under mobile:
 * matching projects, matching favourites and matching personal boards. The same queryString
 * variable is passed as the query argument of all three fields. Parsing goes through adapter()
 * into Data, whose Mobile holds the lists. Projects and favourites both wrap ProjectFragment,
 * while personal boards wrap BoardShortFragment.
 */
package com.atlassian.android.jira.core.graphql.project

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.graphql.project.adapter.ProjectCentricSearchRequestQuery_ResponseAdapter
import com.atlassian.android.jira.core.graphql.project.adapter.ProjectCentricSearchRequestQuery_VariablesAdapter
import com.atlassian.android.jira.core.graphql.project.selections.ProjectCentricSearchRequestQuerySelections
import com.atlassian.android.jira.core.graphql.fragment.BoardShortFragment
import com.atlassian.android.jira.core.graphql.fragment.ProjectFragment

/**
 * queryString is the Kotlin name of the variable; inside the document it is bound to each field's
 * argument named query.
 */
data class ProjectCentricSearchRequestQuery(
  val queryString: String
) : Query<ProjectCentricSearchRequestQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProjectCentricSearchRequestQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ProjectCentricSearchRequestQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.core.graphql.type.Query.type
  )
    .selections(selections = ProjectCentricSearchRequestQuerySelections.__root)
    .build()

  /**
   * As with the other lookups, a null mobile field yields Data with mobile set to null.
   */
  data class Data(
    val mobile: Mobile?
  ) : Query.Data

  /**
   * Each list is nullable on its own, so one section may be null while the others are filled; the
   * elements themselves are non-null.
   */
  data class Mobile(
    val projects: List<Project>?,
    val favourites: List<Favourite>?,
    val personalBoards: List<PersonalBoard>?
  )

  data class Project(
    val __typename: String,
    val projectFragment: ProjectFragment
  )

  /**
   * Favourite has the same shape as Project but is a distinct type, so a Favourite cannot be
   * passed where a Project is expected.
   */
  data class Favourite(
    val __typename: String,
    val projectFragment: ProjectFragment
  )

  /**
   * Entries from personalBoards carry the board fragment directly, with no project around it.
   */
  data class PersonalBoard(
    val __typename: String,
    val boardShortFragment: BoardShortFragment
  )

  companion object {
    const val OPERATION_ID: String = "877bc3cf23aced90469399399c57a266f1019d7962deeb656c362e921f54c4c8"

    const val OPERATION_NAME: String = "ProjectCentricSearchRequest"

    /**
     * All three fields in the text use the same $queryString, so a single value filters projects,
     * favourites and boards alike.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ProjectCentricSearchRequest(\$queryString: String!) { mobile { projects(query: \$queryString) { __typename ...ProjectFragment } favourites(query: \$queryString) { __typename ...ProjectFragment } personalBoards(query: \$queryString) { __typename ...BoardShortFragment } } }  fragment ProjectFragment on Project { id key name avatarUrl projectTypeKey description canEditSettings simplified lastAccessed isPrivate isFavourite boards { __typename ...BoardShortFragment } }  fragment BoardShortFragment on Board { id type name selfLink moduleKey location { type id contextualKey name avatarUrl } lastAccessed isNextGen }"
  }
}
