/*
 * Describes the response shape for the setUserSwimlaneStrategy mutation. It differs from the
 * board-level swimlane mutation only in the top-level field name: the input object, the
 * SetSwimlaneStrategyResponse result type and the fragment spread are the same. The private
 * sub-selection must stay above __root, since Kotlin object properties initialize top to bottom
 * and __root reads it while it is built.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.fragment.selections.AGQLMutationResponseSelections
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.SetSwimlaneStrategyResponse

object MobileMutationSetUserSwimlaneStrategyMutationSelections {
  /**
   * Pairs __typename with a MutationResponse fragment. The fragment's fields are matched by
   * comparing the returned __typename with the possibleTypes list.
   */
  private val setUserSwimlaneStrategy: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MutationResponse",
      possibleTypes = listOf("AssignIssueParentOutput", "CardParentCreateOutput", "CompleteSprintResponse", "CreateColumnOutput", "CreateSprintResponse", "CreateWebTriggerUrlResponse", "CustomFilterCreateOutput", "DeleteColumnOutput", "DeleteWebTriggerUrlResponse", "MoveSprintDownResponse", "MoveSprintUpResponse", "RankColumnOutput", "SetCardColorStrategyOutput", "SetColumnLimitOutput", "SetColumnNameOutput", "SetIssueMediaVisibilityOutput", "SetSwimlaneStrategyResponse", "SplitIssueOutput", "SprintResponse", "ToggleBoardFeatureOutput", "UnassignIssueParentOutput")
    ).selections(AGQLMutationResponseSelections.__root).build()
  )

  /**
   * boardId and strategy are bound to operation variables of the same names and nested under one
   * argument named input. The nullable result type lets the mutation field itself be null in the
   * response.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "setUserSwimlaneStrategy",
      type = SetSwimlaneStrategyResponse.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = mapOf<String, Any?>(
          "boardId" to CompiledVariable("boardId"),
          "strategy" to CompiledVariable("strategy")
        )
      ).build()
    )).selections(setUserSwimlaneStrategy).build()
  )
}
