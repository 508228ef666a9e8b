/*
 * Compiled selection tree for the mutation that sets activity sort order. It sits at the root, not
 * under jira, takes orderBy from a variable, and reads back only a non-null success flag.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.type.GraphQLBoolean
import com.atlassian.android.jira.core.gira.type.SetMyPreferenceOutput

public object JiraMobileUpdateActivitySortOrderMutationSelections {
  private val __setActivitySortOrder: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "success", 
    type = GraphQLBoolean.type.notNull()
  ).build())

  /**
   * The result field itself is nullable, although success inside it is not.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "setActivitySortOrder", 
    type = SetMyPreferenceOutput.type
  ).arguments(listOf(CompiledArgument.Builder(
    name = "orderBy", 
    value = CompiledVariable("orderBy")
  ).build())).selections(__setActivitySortOrder).build())
}
