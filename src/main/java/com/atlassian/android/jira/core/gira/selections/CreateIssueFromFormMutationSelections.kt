/*
 * Describes, as Apollo compiled selections, what the createJiraBusinessIssueByForm mutation
 * returns: the created item's issueId, a non-null success flag and a list of errors. The whole
 * request goes through a single input variable. Each error may carry an extension that, for field
 * validation failures, adds a fieldId. Child lists are declared before the parents that reference
 * them, because object properties initialize from top to bottom.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.type.GraphQLBoolean
import com.atlassian.android.jira.core.gira.type.GraphQLInt
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.JiraBusinessCreateIssuePayload
import com.atlassian.android.jira.core.gira.type.JiraWorkManagementViewItem
import com.atlassian.android.jira.core.gira.type.MutationError
import com.atlassian.android.jira.core.gira.type.MutationErrorExtension

object CreateIssueFromFormMutationSelections {
  private val __item: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "issueId",
          type = com.atlassian.android.jira.core.gira.type.Long.type
      ).build()
  )

  /**
   * Read only when the extension's concrete type is FieldValidationMutationErrorExtension; fieldId
   * is added to the statusCode and errorType that this extension type carries.
   */
  private val __onFieldValidationMutationErrorExtension: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "statusCode",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "errorType",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type
      ).build()
  )

  /**
   * __typename sits beside the fragment, so extension types that match no fragment here still
   * resolve with just their type name.
   */
  private val __extensions: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "FieldValidationMutationErrorExtension",
          possibleTypes = listOf("FieldValidationMutationErrorExtension")
      ).selections(__onFieldValidationMutationErrorExtension)
      .build()
  )

  /**
   * Here extensions is a single nullable object, not a list as in the query error selections.
   */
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
   * success is the only non-null field of the payload; item may be null, and errors is a nullable
   * list of non-null MutationError entries.
   */
  private val __createJiraBusinessIssueByForm: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "item",
          type = JiraWorkManagementViewItem.type
      ).selections(__item).build(),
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
   * The only public root: one field that takes the whole creation request through the input
   * variable.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "createJiraBusinessIssueByForm",
          type = JiraBusinessCreateIssuePayload.type
      ).arguments(listOf(
          CompiledArgument.Builder(
              name = "input",
              value = CompiledVariable("input")
          ).build())).selections(__createJiraBusinessIssueByForm).build()
  )
}
