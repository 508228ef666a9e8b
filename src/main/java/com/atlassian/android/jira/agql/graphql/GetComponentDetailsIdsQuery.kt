/*
 * Defines the Apollo GraphQL query that sends a list of IDs and reads back the name and type ID of
 * each matching component under the compass field. The variables adapter writes the ids list as
 * the request variables, and the response adapter parses the reply into the nested Data, Compass
 * and Component classes.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.GetComponentDetailsIdsQuery_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.GetComponentDetailsIdsQuery_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.selections.GetComponentDetailsIdsQuerySelections

data class GetComponentDetailsIdsQuery(
  val ids: List<String>
) : Query<GetComponentDetailsIdsQuery.Data> {
  /**
   * The hash constant identifies the operation, which Apollo can send in place of the full query
   * text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() wraps the generated adapter so that it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetComponentDetailsIdsQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetComponentDetailsIdsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Builds the selection tree from the generated root selections, so that Apollo knows which
   * fields the operation requests.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.atlassian.android.jira.agql.graphql.type.Query.type
  ).selections(GetComponentDetailsIdsQuerySelections.__root).build()

  data class Data(
    val compass: Compass?
  ) : Query.Data

  /**
   * The components list can be null, and so can each entry in it.
   */
  data class Compass(
    val components: List<Component?>?
  )

  /**
   * The query marks name and typeId as non-null, so parsing a component needs both to be present.
   */
  data class Component(
    val name: String,
    val typeId: String
  )

  companion object {
    const val OPERATION_ID: String =
        "88c9b22bdeeeb7afc51ee338116cd3761afb2572686857931efcd40a72f32107"

    /**
     * The minimal definition of this operation.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getComponentDetailsIds(${'$'}ids: [ID!]!) { compass @optIn(to: \"compass-beta\") { components(ids: ${'$'}ids) { name typeId } } }"

    const val OPERATION_NAME: String = "getComponentDetailsIds"
  }
}
