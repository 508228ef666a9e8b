/*
 * Describes the createColumn mutation's response shape. Its single input object takes the boardId
 * and columnName variables. The result is read as __typename plus the MutationResponse fields
 * shared through AGQLMutationResponseSelections. __createColumn is nested into __root, so it must
 * stay declared above it.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.fragment.selections.AGQLMutationResponseSelections
import com.atlassian.android.jira.agql.graphql.type.CreateColumnOutput
import com.atlassian.android.jira.agql.graphql.type.GraphQLString

public object MobileMutationCreateColumnMutationSelections {
  /**
   * The shared fragment applies when the returned __typename is in possibleTypes.
   * CreateColumnOutput, the declared type of createColumn, is in that list, so any non-null result
   * gets the shared response fields.
   */
  private val __createColumn: List<CompiledSelection> = listOf(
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
      name = "createColumn",
      type=CreateColumnOutput.type
      )
      .arguments(
          listOf(
          CompiledArgument.Builder("input", buildMap(2) {
            // Both input fields are variable references, so a caller must bind boardId and
            // columnName. The keys must match the input object's field names, because they are
            // sent as written.
            put("boardId", CompiledVariable("boardId"))
            put("columnName", CompiledVariable("columnName"))
          })
              .build()
          )
      )
      .selections(__createColumn)
      .build()
  )
}
