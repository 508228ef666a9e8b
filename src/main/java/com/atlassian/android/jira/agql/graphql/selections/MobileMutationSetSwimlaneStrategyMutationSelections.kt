/*
 * Describes the response shape for the setSwimlaneStrategy mutation as nested CompiledSelection
 * lists. __root holds the one top-level field and passes the boardId and strategy variables inside
 * a single input object. The field nests the private list, which asks for __typename and spreads
 * the shared mutation-response fragment. The private list is declared first because object
 * properties initialize in textual order, so __root would otherwise capture a reference that is
 * still null.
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

object MobileMutationSetSwimlaneStrategyMutationSelections {
  /**
   * __typename is selected beside the fragment so the concrete result type can be checked against
   * possibleTypes, the types listed as implementing MutationResponse.
   */
  private val setSwimlaneStrategy: List<CompiledSelection> = listOf(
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
   * The argument value is a map, so it goes out as the input object literal {boardId: $boardId,
   * strategy: $strategy}. The result type has no notNull, so the field itself may come back null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "setSwimlaneStrategy",
      type = SetSwimlaneStrategyResponse.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = mapOf<String, Any?>(
          "boardId" to CompiledVariable("boardId"),
          "strategy" to CompiledVariable("strategy")
        )
      ).build()
    )).selections(setSwimlaneStrategy).build()
  )
}
