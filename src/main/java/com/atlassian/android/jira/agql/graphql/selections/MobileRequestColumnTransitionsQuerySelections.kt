/*
 * Fetches, for one board, every column's statuses and the card transitions available from each
 * status. Data nests along one path: boardScope(boardId) to board, then columns, then
 * columnStatus, then transitions and status, then each transition's originStatus, status and
 * cardType. Each private list is the sub-selection of the response field it is named after. Leaf
 * lists come first because object properties initialize in order and each parent list reads its
 * children when it is built. Type expressions read inside out:
 * SoftwareCardTransition.type.notNull().list().notNull() means [SoftwareCardTransition!]!.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.BoardScope
import com.atlassian.android.jira.agql.graphql.type.CardStatus
import com.atlassian.android.jira.agql.graphql.type.CardType
import com.atlassian.android.jira.agql.graphql.type.CardTypeHierarchyLevelType
import com.atlassian.android.jira.agql.graphql.type.Column
import com.atlassian.android.jira.agql.graphql.type.ColumnStatus
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.GraphQLID
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.SoftwareBoard
import com.atlassian.android.jira.agql.graphql.type.SoftwareCardTransition

object MobileRequestColumnTransitionsQuerySelections {
  /**
   * The status a transition starts from. id, name and category are all nullable, so any of them
   * may be missing from a response.
   */
  private val originStatus: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "category",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The status a transition leads to. It has the same three fields as originStatus but stays a
   * separate list because each response field gets its own selection.
   */
  private val status: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "category",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Card type a transition applies to. hierarchyLevelType is typed as CardTypeHierarchyLevelType
   * and has no sub-selection, so it is read as a leaf value.
   */
  private val cardType: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "iconUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "hierarchyLevelType",
      type = CardTypeHierarchyLevelType.type
    ).build()
  )

  /**
   * name is the only non-null scalar here. isGlobal and isInitial are nullable booleans, so an
   * absent value arrives as null rather than false. cardType is non-null, while originStatus and
   * status may be null.
   */
  private val transitions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isGlobal",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "isInitial",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "originStatus",
      type = CardStatus.type
    ).selections(originStatus).build(),
    CompiledField.Builder(
      name = "status",
      type = CardStatus.type
    ).selections(status).build(),
    CompiledField.Builder(
      name = "cardType",
      type = CardType.type.notNull()
    ).selections(cardType).build()
  )

  /**
   * Fields of the status that owns a columnStatus entry. It is named status1 because status
   * already holds the transition target's fields.
   */
  private val status1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "category",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Both fields are non-null. transitions is [SoftwareCardTransition!]!, so a status with no
   * transitions comes back as an empty list, not null.
   */
  private val columnStatus: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "transitions",
      type = SoftwareCardTransition.type.notNull().list().notNull()
    ).selections(transitions).build(),
    CompiledField.Builder(
      name = "status",
      type = CardStatus.type.notNull()
    ).selections(status1).build()
  )

  /**
   * id is nullable. columnStatus is a non-null list of non-null entries, so each column always
   * carries a list of statuses.
   */
  private val columns: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "columnStatus",
      type = ColumnStatus.type.notNull().list().notNull()
    ).selections(columnStatus).build()
  )

  /**
   * columns is typed [Column], so the list and any entry in it may be null. Callers walking
   * columns must handle both cases.
   */
  private val board: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "columns",
      type = Column.type.list()
    ).selections(columns).build()
  )

  /**
   * board is a nullable SoftwareBoard, so a scope with no board returns null here and none of the
   * nested column data.
   */
  private val boardScope: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "board",
      type = SoftwareBoard.type
    ).selections(board).build()
  )

  /**
   * The boardId argument is bound directly to the boardId variable, not wrapped in an input object
   * as the mutations in this package are. boardScope itself is nullable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "boardScope",
      type = BoardScope.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "boardId",
        value = CompiledVariable("boardId")
      ).build()
    )).selections(boardScope).build()
  )
}
