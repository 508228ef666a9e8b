/*
 * Describes the setColumnLimit mutation's response shape. Its input object takes the boardId,
 * columnId and limit variables. The response is read as __typename plus the shared
 * MutationResponse fields from AGQLMutationResponseSelections. __setColumnLimit must stay declared
 * above __root, which references it.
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
import com.atlassian.android.jira.agql.graphql.type.SetColumnLimitOutput

public object MobileMutationSetColumnLimitMutationSelections {
  /**
   * SetColumnLimitOutput, the declared type of setColumnLimit, is in possibleTypes. Any returned
   * result matches the fragment and gets the shared response fields.
   */
  private val __setColumnLimit: List<CompiledSelection> = listOf(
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
      name = "setColumnLimit",
      type=SetColumnLimitOutput.type
      )
      .arguments(
          listOf(
          CompiledArgument.Builder("input", buildMap(3) {
            // All three input fields are variable references. limit passes through exactly as the
            // caller binds it, with no range check here.
            put("boardId", CompiledVariable("boardId"))
            put("columnId", CompiledVariable("columnId"))
            put("limit", CompiledVariable("limit"))
          })
              .build()
          )
      )
      .selections(__setColumnLimit)
      .build()
  )
}
