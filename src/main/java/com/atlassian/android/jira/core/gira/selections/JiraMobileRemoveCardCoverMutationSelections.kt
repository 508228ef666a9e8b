/*
 * Gives the compiled response shape for the mutation that removes an active background. It selects
 * a required success flag and an optional list of errors, each with a message and extension
 * details, under the nullable jira field. The single input object takes its entity id from an
 * operation variable.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.type.GraphQLBoolean
import com.atlassian.android.jira.core.gira.type.GraphQLInt
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.JiraMutation
import com.atlassian.android.jira.core.gira.type.JiraRemoveActiveBackgroundPayload
import com.atlassian.android.jira.core.gira.type.MutationError
import com.atlassian.android.jira.core.gira.type.MutationErrorExtension

public object JiraMobileRemoveCardCoverMutationSelections {
  private val __extensions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "statusCode", 
      type = GraphQLInt.type
    ).build(), 
    CompiledField.Builder(
      name = "errorType", 
      type = GraphQLString.type
    ).build()
  )

  private val __errors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "message", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "extensions", 
      type = MutationErrorExtension.type
    ).selections(__extensions).build()
  )

  /**
   * success is non-null, and errors is a nullable list whose entries are non-null.
   */
  private val __removeActiveBackground: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success", 
      type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "errors", 
      type = MutationError.type.notNull().list()
    ).selections(__errors).build()
  )

  /**
   * The input is a map literal in which only entityId is a variable reference. The input field is
   * spelled entityId, while the operation variable is spelled entityID, and each must keep its own
   * spelling.
   */
  private val __jira: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removeActiveBackground", 
      type = JiraRemoveActiveBackgroundPayload.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input", 
        value = mapOf<String, Any>("entityId" to CompiledVariable("entityID"))
      ).build()
    )).selections(__removeActiveBackground).build()
  )

  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "jira", 
    type = JiraMutation.type
  ).selections(__jira).build())
}
