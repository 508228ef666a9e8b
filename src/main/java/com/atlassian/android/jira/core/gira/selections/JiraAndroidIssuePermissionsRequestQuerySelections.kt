/*
 * Describes, as Apollo compiled selections, a query for issue permissions: one `permissions` call
 * answers, for each requested key, whether the user holds that permission.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.type.GraphQLBoolean
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.Permission

public object JiraAndroidIssuePermissionsRequestQuerySelections {
  /**
   * Both fields are non-null, so every returned entry pairs a key with a definite true or false.
   */
  private val __permissions: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "key",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "havePermission",
        type = GraphQLBoolean.type.notNull()
      ).build()
  )

  /**
   * The list may be null but its entries may not. All five arguments are variables: the issue by
   * `issueId` or `issueKey`, the project by `projectId` or `projectKey`, and the permissions to
   * check in `keys`.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "permissions",
        type = Permission.type.notNull().list()
      )
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "issueId",
          value = CompiledVariable("issueId")
        ).build(),
        CompiledArgument.Builder(
          name = "issueKey",
          value = CompiledVariable("issueKey")
        ).build(),
        CompiledArgument.Builder(
          name = "keys",
          value = CompiledVariable("keys")
        ).build(),
        CompiledArgument.Builder(
          name = "projectId",
          value = CompiledVariable("projectId")
        ).build(),
        CompiledArgument.Builder(
          name = "projectKey",
          value = CompiledVariable("projectKey")
        ).build()
      ))
      .selections(__permissions).build()
  )
}
