/*
 * Defines a GraphQL query that asks whether the roadmap feature is enabled for the source given by
 * sourceARI. Apollo reads the operation text, name and id from this object. serializeVariables
 * writes sourceARI through the variables adapter. The response adapter from adapter() fills Data,
 * Roadmaps, RoadmapForSource and RoadmapConfiguration in that nesting order. A null at any level
 * means the response gave no answer, which is different from a false flag.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.IsTimelineEnabledRequestQuery_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.IsTimelineEnabledRequestQuery_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.selections.IsTimelineEnabledRequestQuerySelections

data class IsTimelineEnabledRequestQuery(
  val sourceARI: String,
) : Query<IsTimelineEnabledRequestQuery.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    IsTimelineEnabledRequestQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = IsTimelineEnabledRequestQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.atlassian.android.jira.agql.graphql.type.Query.type
  ).selections(IsTimelineEnabledRequestQuerySelections.__root).build()

  data class Data(
    val roadmaps: Roadmaps?,
  ) : Query.Data

  data class Roadmaps(
    val roadmapForSource: RoadmapForSource?,
  )

  data class RoadmapForSource(
    @Deprecated(message = "Deprecated in the GraphQL schema")
    val roadmapConfiguration: RoadmapConfiguration?,
  )

  /**
   * The flag cannot be null, so it is always true or false whenever a configuration object is
   * present.
   */
  data class RoadmapConfiguration(
    val roadmapFeatureEnabled: Boolean,
  )

  companion object {
    const val OPERATION_ID: String =
        "9fb7996ec74873983cca59b58ef9d4f0d27b5c8c1c3b365507fcba1f7a228b77"

    val OPERATION_DOCUMENT: String
      get() = "query IsTimelineEnabledRequest(${'$'}sourceARI: ID!) { roadmaps { roadmapForSource(sourceARI: ${'$'}sourceARI) { roadmapConfiguration { roadmapFeatureEnabled } } } }"

    const val OPERATION_NAME: String = "IsTimelineEnabledRequest"
  }
}
