/*
 * Defines one GraphQL query that fetches the activity-stream entries for a dashboard item, as an
 * Apollo Query. Its three optional arguments are written out by the variables adapter in
 * serializeVariables(). The JSON reply is read back into the nested Data, ActivityStream and Entry
 * classes through adapter(), guided by the selection set in rootField(). The client uses id(),
 * document() and name() to identify and send the operation.
 */
package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.adapter.GetActivityStreamGadgetQuery_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.GetActivityStreamGadgetQuery_VariablesAdapter
import com.atlassian.android.jira.core.gira.selections.GetActivityStreamGadgetQuerySelections
import com.atlassian.android.jira.core.gira.type.DashboardItemType
import com.atlassian.android.jira.core.gira.type.InputActivityStreamParams

/**
 * Every argument defaults to Optional.Absent, which in Apollo differs from Optional.Present(null):
 * an absent value is left out of the variables, while a present null sends an explicit null.
 */
data class GetActivityStreamGadgetQuery(
  val moduleId: `Optional`<String?> = Optional.Absent,
  val moduleType: `Optional`<DashboardItemType?> = Optional.Absent,
  val params: `Optional`<InputActivityStreamParams?> = Optional.Absent,
) : Query<GetActivityStreamGadgetQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetActivityStreamGadgetQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = Adapters.`obj`(GetActivityStreamGadgetQuery_ResponseAdapter.Data)

  /**
   * The root field is named data and typed as the schema's Query type; its selections have to list
   * the same fields as OPERATION_DOCUMENT so that parsing matches what was requested.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.core.gira.type.Query.type
  )
    .selections(GetActivityStreamGadgetQuerySelections.__root)
    .build()

  data class Data(
    val activityStream: ActivityStream?,
  ) : Query.Data

  /**
   * Both the list and each element in it are nullable, so callers must handle a null list as well
   * as null entries inside it.
   */
  data class ActivityStream(
    val entries: List<Entry?>?,
  )

  /**
   * title, entryDate and author are non-null, while target and icon may be null; entryDate stays a
   * raw String and is not parsed into a date.
   */
  data class Entry(
    val title: String,
    val entryDate: String,
    val author: Author,
    val target: Target?,
    val icon: Icon?,
  )

  data class Author(
    val displayName: String,
    val avatarUrl: String?,
  )

  data class Target(
    val link: String,
    val objectType: String?,
    val objectKey: String?,
  )

  data class Icon(
    val url: String,
    val altText: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "b39c78a8a116b96c35d75a745fa816f3e9ca84b668c9ec99d247f589e7500cfa"

    /**
     * The escaped dollar signs stop Kotlin from reading the GraphQL variables as string templates,
     * so they reach the server literally.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetActivityStreamGadget(\$moduleId: String, \$moduleType: DashboardItemType, \$params: InputActivityStreamParams) { activityStream(moduleId: \$moduleId, moduleType: \$moduleType, params: \$params) { entries { title entryDate author { displayName avatarUrl } target { link objectType objectKey } icon { url altText } } } }"

    const val OPERATION_NAME: String = "GetActivityStreamGadget"
  }
}
