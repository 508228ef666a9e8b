/*
 * Describes the issue reference fragment's selection: id, key and self strings, plus a fields
 * object holding summary, status, issuetype and priority. Each of the three object fields has the
 * same shape: a non-null __typename and a fragment limited to one type. That fragment's selections
 * come from StatusFieldFragSelections, IssueTypeFragSelections or PriorityFragSelections.
 * IssueLinkFragSelections embeds __root twice, so edits here change the selections for both linked
 * issues.
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.graphql.type.Fields
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.IssueType
import com.atlassian.android.jira.core.graphql.type.PriorityJsonBean
import com.atlassian.android.jira.core.graphql.type.StatusJsonBean

internal object IssueRefFragSelections {
  /**
   * StatusFieldFragSelections.__root is applied through a fragment whose only possible type is
   * StatusJsonBean, matching its type condition.
   */
  private val __status = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledFragment.Builder(
          typeCondition = "StatusJsonBean",
          possibleTypes = listOf(
            "StatusJsonBean"
          )
      ).
      selections(StatusFieldFragSelections.__root).
      build()
  )

  private val __issuetype = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledFragment.Builder(
          typeCondition = "IssueType",
          possibleTypes = listOf(
            "IssueType"
          )
      ).
      selections(IssueTypeFragSelections.__root).
      build()
  )

  private val __priority = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledFragment.Builder(
          typeCondition = "PriorityJsonBean",
          possibleTypes = listOf(
            "PriorityJsonBean"
          )
      ).
      selections(PriorityFragSelections.__root).
      build()
  )

  /**
   * This list nests under the fields field. It must be declared after __status, __issuetype and
   * __priority and before __root, because Kotlin initializes object properties in textual order
   * and each list reads the ones it references.
   */
  private val __fields = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "summary",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "status",
          type = StatusJsonBean.type
      ).
      selections(__status).
      build(),
      CompiledField.Builder(
          name = "issuetype",
          type = IssueType.type
      ).
      selections(__issuetype).
      build(),
      CompiledField.Builder(
          name = "priority",
          type = PriorityJsonBean.type
      ).
      selections(__priority).
      build()
  )

  /**
   * Only fields carries nested selections; id, key and self are nullable string leaves.
   */
  val __root = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "key",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "self",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "fields",
          type = Fields.type
      ).
      selections(__fields).
      build()
  )
}
