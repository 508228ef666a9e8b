/*
 * Defines an Apollo query that fetches the columns of one board, with each column's statuses and
 * the transitions available from them. The query object supplies its id, document text and name.
 * It writes boardId as its only variable through the variables adapter and decodes the response
 * through the response adapter into the nested classes, from Data down to Transition. rootField
 * builds the selection tree from the root "data" field.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.MobileRequestColumnTransitionsQuery_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.MobileRequestColumnTransitionsQuery_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.selections.MobileRequestColumnTransitionsQuerySelections

/**
 * boardId is declared as ID! in the document, so it is always sent and cannot be null.
 */
public data class MobileRequestColumnTransitionsQuery(
  public val boardId: String,
) : Query<MobileRequestColumnTransitionsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MobileRequestColumnTransitionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so it reads and writes a JSON object.
   */
  public override fun adapter(): Adapter<Data> = MobileRequestColumnTransitionsQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.agql.graphql.type.Query.type
  ).selections(MobileRequestColumnTransitionsQuerySelections.__root).build()

  public data class Data(
    public val boardScope: BoardScope?,
  ) : Query.Data

  public data class BoardScope(
    public val board: Board?,
  )

  /**
   * Both the list and its entries are nullable, so callers must handle a missing column list and
   * null columns.
   */
  public data class Board(
    public val columns: List<Column?>?,
  )

  public data class Column(
    public val id: String?,
    public val columnStatus: List<ColumnStatus>,
  )

  /**
   * This status belongs to the column status entry itself, apart from the status fields selected
   * inside each transition.
   */
  public data class ColumnStatus(
    public val transitions: List<Transition>,
    public val status: Status1,
  )

  public data class Transition(
    public val id: String?,
    public val name: String,
    public val isGlobal: Boolean?,
    public val isInitial: Boolean?,
    public val originStatus: OriginStatus?,
    public val status: Status?,
    public val cardType: CardType,
  )

  public data class OriginStatus(
    public val id: String?,
    public val name: String?,
    public val category: String?,
  )

  /**
   * Status, OriginStatus and Status1 have identical fields but stay separate types because each
   * matches a different selection in the document.
   */
  public data class Status(
    public val id: String?,
    public val name: String?,
    public val category: String?,
  )

  public data class Status1(
    public val id: String?,
    public val name: String?,
    public val category: String?,
  )

  public data class CardType(
    public val id: String?,
    public val name: String?,
    public val iconUrl: String?,
    public val hierarchyLevelType: String?,
  )

  public companion object {
    public const val OPERATION_ID: String = "9df7490ff851cd423c651b48d3fd2e358f56685b076e36fe9ec3b2d92ed18d2a"

    /**
     * ${'$'} produces a literal dollar sign, so the text contains the GraphQL variable reference
     * $boardId.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "query MobileRequestColumnTransitions(${'$'}boardId: ID!) { boardScope(boardId: ${'$'}boardId) { board { columns { id columnStatus { transitions { id name isGlobal isInitial originStatus { id name category } status { id name category } cardType { id name iconUrl hierarchyLevelType } } status { id name category } } } } } }"

    /**
     * This value must match the operation name written in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "MobileRequestColumnTransitions"
  }
}
