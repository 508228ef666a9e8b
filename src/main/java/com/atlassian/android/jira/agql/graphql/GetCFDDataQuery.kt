/*
 * Describes a GraphQL query that fetches cumulative flow diagram chart data for one board,
 * starting from a given cursor, for use with Apollo Kotlin. The query object supplies the text, id
 * and name of the operation from its companion. The variables adapter writes boardId and cursor,
 * and the response adapter parses the reply into the nested Data classes. rootField links the root
 * "data" field to the generated selection set.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.GetCFDDataQuery_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.GetCFDDataQuery_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.selections.GetCFDDataQuerySelections

/**
 * Both properties are non-null, matching the ID! and String! variables declared in the query text.
 */
data class GetCFDDataQuery(
  val boardId: String,
  val cursor: String
) : Query<GetCFDDataQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit = GetCFDDataQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the response adapter so it reads the result as a JSON object.
   */
  public override fun adapter(): Adapter<Data> = GetCFDDataQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.atlassian.android.jira.agql.graphql.type.Query.type
  ).selections(selections = GetCFDDataQuerySelections.__root).build()

  /**
   * Data, BoardScope and Reports each hold a nullable child, so every level down to
   * cumulativeFlowDiagram needs a null check before reaching chart.
   */
  data class Data(
    val boardScope: BoardScope?
  ) : Query.Data

  data class BoardScope(
    val reports: Reports?
  )

  data class Reports(
    val cumulativeFlowDiagram: CumulativeFlowDiagram?
  )

  data class CumulativeFlowDiagram(
    val chart: Chart
  )

  /**
   * The edges list is never null, but any element of it may be, and the same holds for
   * columnCounts and changes in Node.
   */
  data class Chart(
    val edges: List<Edge?>
  )

  data class Edge(
    val cursor: String,
    val node: Node
  )

  data class Node(
    val timestamp: String,
    val columnCounts: List<ColumnCount?>,
    val changes: List<Change?>
  )

  data class ColumnCount(
    val columnIndex: Int,
    val count: Int
  )

  data class Change(
    val key: String?,
    val timestamp: String,
    val columnTo: Int?,
    val columnFrom: Int?,
    val statusTo: String?,
    val point: Point?
  )

  data class Point(
    val id: String,
    val x: String,
    val y: Int
  )

  public companion object {
    public const val OPERATION_ID: String =
        "9df4b9356624ab353ea597353ce4b25166ae040d47a2c4518530e877bdbf4559"

    /**
     * The getter rebuilds the string on every access. Each ${'$'} emits a literal dollar sign so
     * that $boardId and $cursor stay GraphQL variables and are not treated as Kotlin templates.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetCFDData(${'$'}boardId: ID!, ${'$'}cursor: String!) { boardScope(boardId: ${'$'}boardId) { reports { cumulativeFlowDiagram { chart(cursor: ${'$'}cursor) { edges { cursor node { timestamp columnCounts { columnIndex count } changes { key timestamp columnTo columnFrom statusTo point { id x y } } timestamp } } } } } } }"

    public const val OPERATION_NAME: String = "GetCFDData"
  }
}
