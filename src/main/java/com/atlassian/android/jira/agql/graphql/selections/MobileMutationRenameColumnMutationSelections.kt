/*
 * Describes the response shape of the mutation that renames a board column through the
 * setColumnName field. boardId and columnId pick the column, and columnName carries the new name,
 * all inside one input object. The response is read as __typename plus the shared MutationResponse
 * fields from AGQLMutationResponseSelections. __setColumnName is declared first so __root can nest
 * it.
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
import com.atlassian.android.jira.agql.graphql.type.SetColumnNameOutput

public object MobileMutationRenameColumnMutationSelections {
  /**
   * SetColumnNameOutput, the declared type of setColumnName, appears in possibleTypes. A returned
   * result therefore matches the fragment and carries the shared fields.
   */
  private val __setColumnName: List<CompiledSelection> = listOf(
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
      name = "setColumnName",
      type=SetColumnNameOutput.type
      )
      .arguments(
          listOf(
          CompiledArgument.Builder("input", buildMap(3) {
            // The caller must bind boardId, columnId and columnName; here each is only a variable
            // reference.
            put("boardId", CompiledVariable("boardId"))
            put("columnId", CompiledVariable("columnId"))
            put("columnName", CompiledVariable("columnName"))
          })
              .build()
          )
      )
      .selections(__setColumnName)
      .build()
  )
}
