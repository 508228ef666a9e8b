/*
 * Describes the issue link fragment's selection: id and self strings, a type object with five
 * string fields, and the two linked issues. inwardIssue and outwardIssue use separate but
 * identical nested lists. Each asks for __typename and, on IssueRefJsonBean objects, everything in
 * IssueRefFragSelections.__root, so changes to that fragment reach both sides. The private lists
 * are declared first because __root reads them as the object initializes.
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.IssueLinkTypeJsonBean
import com.atlassian.android.jira.core.graphql.type.IssueRefJsonBean

internal object IssueLinkFragSelections {
  /**
   * This list holds plain strings only; no __typename or fragment is selected on the link type.
   */
  private val __type = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "inward",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "outward",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "self",
          type = GraphQLString.type
      ).
      build()
  )

  /**
   * This list is identical to __outwardIssue. Editing one without the other makes the two sides of
   * a link select different fields.
   */
  private val __inwardIssue = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledFragment.Builder(
          typeCondition = "IssueRefJsonBean",
          possibleTypes = listOf(
            "IssueRefJsonBean"
          )
      ).
      selections(IssueRefFragSelections.__root).
      build()
  )

  private val __outwardIssue = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledFragment.Builder(
          typeCondition = "IssueRefJsonBean",
          possibleTypes = listOf(
            "IssueRefJsonBean"
          )
      ).
      selections(IssueRefFragSelections.__root).
      build()
  )

  /**
   * Each nested list is attached to its field with selections(). The fields without one, id and
   * self, are nullable string leaves.
   */
  val __root = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "self",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "type",
          type = IssueLinkTypeJsonBean.type
      ).
      selections(__type).
      build(),
      CompiledField.Builder(
          name = "inwardIssue",
          type = IssueRefJsonBean.type
      ).
      selections(__inwardIssue).
      build(),
      CompiledField.Builder(
          name = "outwardIssue",
          type = IssueRefJsonBean.type
      ).
      selections(__outwardIssue).
      build()
  )
}
