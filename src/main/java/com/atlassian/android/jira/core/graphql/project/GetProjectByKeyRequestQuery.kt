/*
 * Defines the query that looks up one project by its key through the mobile field, and ties it to
 * its variables adapter, response adapter and selection tree. The client sends key through
 * serializeVariables and identifies the operation by id(), document() and name(). It parses the
 * reply with adapter() into Data, then Mobile, then Project, where Project carries the __typename
 * together with the fields of ProjectFragment.
 */
package com.atlassian.android.jira.core.graphql.project

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.graphql.project.adapter.GetProjectByKeyRequestQuery_ResponseAdapter
import com.atlassian.android.jira.core.graphql.project.adapter.GetProjectByKeyRequestQuery_VariablesAdapter
import com.atlassian.android.jira.core.graphql.project.selections.GetProjectByKeyRequestQuerySelections
import com.atlassian.android.jira.core.graphql.fragment.ProjectFragment

data class GetProjectByKeyRequestQuery(
  val key: String
) : Query<GetProjectByKeyRequestQuery.Data> {
  /**
   * Returns the same constant whatever the key is, so every instance of this query shares one
   * operation id.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetProjectByKeyRequestQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it begins and ends the surrounding JSON object, while
   * Data's own adapter reads only its fields.
   */
  override fun adapter(): Adapter<Data> = GetProjectByKeyRequestQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema's Query type, which is written by its
   * full name to keep it apart from Apollo's Query interface.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.core.graphql.type.Query.type
  )
    .selections(selections = GetProjectByKeyRequestQuerySelections.__root)
    .build()

  data class Data(
    val mobile: Mobile?
  ) : Query.Data

  data class Mobile(
    val project: Project?
  )

  /**
   * The fragment's fields sit in the same JSON object as __typename, not under a nested key.
   */
  data class Project(
    val __typename: String,
    val projectFragment: ProjectFragment
  )

  companion object {
    const val OPERATION_ID: String = "5a05151303a17fd4813ee9e44b3f6656e4daf6677928daa1363805be3d084d5e"

    const val OPERATION_NAME: String = "GetProjectByKeyRequest"

    /**
     * The text includes the ProjectFragment and BoardShortFragment definitions that it spreads, so
     * the document is complete on its own; $key is declared String!, so a key must always be sent.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetProjectByKeyRequest(\$key: String!) { mobile { project(key: \$key) { __typename ...ProjectFragment } } }  fragment ProjectFragment on Project { id key name avatarUrl projectTypeKey description canEditSettings simplified lastAccessed isPrivate isFavourite boards { __typename ...BoardShortFragment } }  fragment BoardShortFragment on Board { id type name selfLink moduleKey location { type id contextualKey name avatarUrl } lastAccessed isNextGen }"
  }
}
