/*
 * Describes the deleteColumn mutation's response shape. The board and column to remove are passed
 * as the boardId and columnId variables inside one input object. The result is read as __typename
 * plus the MutationResponse fields from AGQLMutationResponseSelections. __deleteColumn feeds
 * __root and must stay declared before it.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.fragment.selections.AGQLMutationResponseSelections
import com.atlassian.android.jira.agql.graphql.type.DeleteColumnOutput
import com.atlassian.android.jira.agql.graphql.type.GraphQLString

public object MobileMutationDeleteColumnMutationSelections {
  /**
   * DeleteColumnOutput, the declared type of deleteColumn, appears in possibleTypes. A returned
   * result therefore matches the fragment and gets the shared status fields beside __typename.
   */
  private val __deleteColumn: List<CompiledSelection> = listOf(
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
      name = "deleteColumn",
      type=DeleteColumnOutput.type
      )
      .arguments(
          listOf(
          CompiledArgument.Builder("input", buildMap(2) {
            // Both entries are variable references, so the input object is filled from the
            // operation's boardId and columnId values when it runs.
            put("boardId", CompiledVariable("boardId"))
            put("columnId", CompiledVariable("columnId"))
          })
              .build()
          )
      )
      .selections(__deleteColumn)
      .build()
  )
}
