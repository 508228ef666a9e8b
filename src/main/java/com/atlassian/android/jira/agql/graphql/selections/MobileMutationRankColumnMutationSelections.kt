/*
 * Describes the rankColumn mutation's response shape. A column is identified by the boardId and
 * columnId variables and moved to the position variable, all inside one input object. The result
 * is read as __typename plus the shared MutationResponse fields from
 * AGQLMutationResponseSelections. __rankColumn must stay declared above __root, which nests it.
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
import com.atlassian.android.jira.agql.graphql.type.RankColumnOutput

public object MobileMutationRankColumnMutationSelections {
  /**
   * RankColumnOutput, the declared type of rankColumn, is among possibleTypes. The fragment
   * therefore matches any returned result and adds the shared response fields.
   */
  private val __rankColumn: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type=GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "MutationResponse",
      possibleTypes =
          listOf("AssignIssueParentOutput", "CardParentCreateOutput", "CompleteSprintResponse",
          "CreateColumnOutput", "CreateSprintResponse", "CreateWebTriggerUrlResponse",
          "CustomFilterCreateOutput", "DeleteColumnOutput", "DeleteWebTriggerUrlResponse",
          "MoveSprintDownResponse", "MoveSprintUpResponse", "RankColumnOutput",
          "SetCardColorStrategyOutput", "SetColumnLimitOutput", "SetColumnNameOutput",
          "SetIssueMediaVisibilityOutput", "SetSwimlaneStrategyResponse", "SplitIssueOutput",
          "SprintResponse", "ToggleBoardFeatureOutput", "UnassignIssueParentOutput")
      )
      .selections(AGQLMutationResponseSelections.__root)
      .build()
  )

  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "rankColumn",
      type=RankColumnOutput.type
      )
      .arguments(
          listOf(
          CompiledArgument.Builder("input", buildMap(3) {
            // The three map entries match buildMap's capacity of three. Each value is a variable
            // reference, so boardId, columnId and position must all be bound by the caller.
            put("boardId", CompiledVariable("boardId"))
            put("columnId", CompiledVariable("columnId"))
            put("position", CompiledVariable("position"))
          })
              .build()
          )
      )
      .selections(__rankColumn)
      .build()
  )
}
