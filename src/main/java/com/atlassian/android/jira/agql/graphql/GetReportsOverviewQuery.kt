/*
 * Defines a GraphQL query that takes a board id and fetches the report overview metadata for that
 * board. Apollo gets the operation text, name and id from this object. serializeVariables passes
 * boardId to the variables adapter. The adapter returned by adapter() parses the response into the
 * nested Data, BoardScope, Reports, Overview and Metadatum classes. rootField attaches the
 * selection set to the schema's Query type.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.GetReportsOverviewQuery_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.GetReportsOverviewQuery_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.selections.GetReportsOverviewQuerySelections

data class GetReportsOverviewQuery(
  val boardId: String,
) : Query<GetReportsOverviewQuery.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetReportsOverviewQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetReportsOverviewQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.atlassian.android.jira.agql.graphql.type.Query.type
  ).selections(GetReportsOverviewQuerySelections.__root).build()

  /**
   * Each level below Data is nullable, so a missing board scope, reports or overview ends the
   * chain with null rather than failing.
   */
  data class Data(
    val boardScope: BoardScope?,
  ) : Query.Data

  data class BoardScope(
    val reports: Reports?,
  )

  data class Reports(
    val overview: Overview?,
  )

  /**
   * The list itself is never null, but its entries can be, so callers must skip null items.
   */
  data class Overview(
    val metadata: List<Metadatum?>,
  )

  /**
   * The two inapplicable fields are nullable, while key, isApplicable and imageUri are always
   * present.
   */
  data class Metadatum(
    val key: String,
    val isApplicable: Boolean,
    val imageUri: String,
    val inapplicableReason: String?,
    val inapplicableDescription: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "729b46292fccd7a69a5b0a00ae878ada5cbb047de401632f7614e9d7eabcff02"

    val OPERATION_DOCUMENT: String
      get() = "query GetReportsOverview(${'$'}boardId: ID!) { boardScope(boardId: ${'$'}boardId) { reports { overview { metadata { key isApplicable imageUri inapplicableReason inapplicableDescription } } } } }"

    const val OPERATION_NAME: String = "GetReportsOverview"
  }
}
