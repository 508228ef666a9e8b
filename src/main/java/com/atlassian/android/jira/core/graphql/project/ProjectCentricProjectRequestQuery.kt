/*
 * Defines the query that fetches one project by its numeric id through the mobile field, and links
 * it to its own variables adapter, response adapter and selections. The id is written by
 * serializeVariables. The response is parsed by adapter() into Data, Mobile and Project, where
 * Project pairs __typename with a ProjectFragment.
 */
package com.atlassian.android.jira.core.graphql.project

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.graphql.project.adapter.ProjectCentricProjectRequestQuery_ResponseAdapter
import com.atlassian.android.jira.core.graphql.project.adapter.ProjectCentricProjectRequestQuery_VariablesAdapter
import com.atlassian.android.jira.core.graphql.project.selections.ProjectCentricProjectRequestQuerySelections
import com.atlassian.android.jira.core.graphql.fragment.ProjectFragment

/**
 * id is a non-null Long, which matches the Long! variable declared in the document.
 */
data class ProjectCentricProjectRequestQuery(
  val id: Long
) : Query<ProjectCentricProjectRequestQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Hands variable writing to the variables adapter, passing the whole query object as the value.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProjectCentricProjectRequestQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The adapter is wrapped with obj(), which opens and closes the top-level response object around
   * Data's fields.
   */
  override fun adapter(): Adapter<Data> = ProjectCentricProjectRequestQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.core.graphql.type.Query.type
  )
    .selections(selections = ProjectCentricProjectRequestQuerySelections.__root)
    .build()

  /**
   * mobile is nullable, so a response whose mobile field is null still parses, and Data then holds
   * null.
   */
  data class Data(
    val mobile: Mobile?
  ) : Query.Data

  data class Mobile(
    val project: Project?
  )

  /**
   * The fragment data sits beside __typename and is not nested under its own key.
   */
  data class Project(
    val __typename: String,
    val projectFragment: ProjectFragment
  )

  companion object {
    const val OPERATION_ID: String = "164e93ed92779def0d5582d1ba7a5676f5e9831206bb9f0edae7e55ccf564752"

    const val OPERATION_NAME: String = "ProjectCentricProjectRequest"

    /**
     * The operation text declares $id as Long! and passes it as the id argument of project; both
     * fragment definitions follow it, so the server receives the complete text.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ProjectCentricProjectRequest(\$id: Long!) { mobile { project(id: \$id) { __typename ...ProjectFragment } } }  fragment ProjectFragment on Project { id key name avatarUrl projectTypeKey description canEditSettings simplified lastAccessed isPrivate isFavourite boards { __typename ...BoardShortFragment } }  fragment BoardShortFragment on Board { id type name selfLink moduleKey location { type id contextualKey name avatarUrl } lastAccessed isNextGen }"
  }
}
