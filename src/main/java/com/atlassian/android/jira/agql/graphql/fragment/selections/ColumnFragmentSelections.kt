/*
 * Describes, as data, which fields the ColumnFragment selects: the column's own scalar fields plus
 * a nested columnStatus list, whose transitions and status have sub-selections of their own.
 * Smaller private lists are built first and attached to parent fields through selections(...), so
 * the tree is built from the bottom up and only __root is public. Each field's type records its
 * nullability; for example, notNull().list().notNull() means a non-null list of non-null items.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.CardStatus
import com.atlassian.android.jira.agql.graphql.type.CardType
import com.atlassian.android.jira.agql.graphql.type.ColumnStatus
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.GraphQLID
import com.atlassian.android.jira.agql.graphql.type.GraphQLInt
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.SoftwareCardTransition

object ColumnFragmentSelections {
  /**
   * __originStatus, __status and __cardType each select only id. They are separate lists, so each
   * parent field in __transitions gets its own selection.
   */
  private val __originStatus: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type
      ).build()
  )

  private val __status: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type
      ).build()
  )

  private val __cardType: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type
      ).build()
  )

  /**
   * These are the selections for each entry of a column status's transitions list. Only name and
   * cardType are declared non-null, and originStatus, status and cardType each add an id-only
   * sub-selection.
   */
  private val __transitions: List<CompiledSelection> = listOf(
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
      ).selections(__originStatus).build(),
      CompiledField.Builder(
          name = "status",
          type = CardStatus.type
      ).selections(__status).build(),
      CompiledField.Builder(
          name = "cardType",
          type = CardType.type.notNull()
      ).selections(__cardType).build()
  )

  /**
   * Unlike __status, this selection reads __typename and pulls in
   * CardStatusFragmentSelections.__root through a CompiledFragment limited to the CardStatus type.
   * This lets the column's status reuse the CardStatus fragment's fields.
   */
  private val __status1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "CardStatus",
          possibleTypes = listOf("CardStatus")
      ).selections(CardStatusFragmentSelections.__root).build()
  )

  /**
   * Each columnStatus entry selects a non-null list of non-null transitions and a non-null status.
   */
  private val __columnStatus: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "transitions",
          type = SoftwareCardTransition.type.notNull().list().notNull()
      ).selections(__transitions).build(),
      CompiledField.Builder(
          name = "status",
          type = CardStatus.type.notNull()
      ).selections(__status1).build()
  )

  /**
   * Kotlin initializes object properties from top to bottom, so every private list used here must
   * be declared above __root; declaring one below would mean reading it before it is set. Among
   * these fields, isDone, isInitial and columnStatus are non-null, while id, name and maxCardCount
   * may be null.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "isDone",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "isInitial",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "maxCardCount",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "columnStatus",
          type = ColumnStatus.type.notNull().list().notNull()
      ).selections(__columnStatus).build()
  )
}
