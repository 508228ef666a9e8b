/*
 * Selects the orgId of each tenant context returned for the cloudIds variable; the list, its
 * entries and each orgId are all nullable, so a caller must handle null at every level.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.atlassian.android.jira.agql.graphql.type.GraphQLID
import com.atlassian.android.jira.agql.graphql.type.TenantContext

public object MobileGetOrgIDQuerySelections {
  private val __tenantContexts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "orgId",
      type = GraphQLID.type
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tenantContexts",
      type = TenantContext.type.list()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "cloudIds",
        value = CompiledVariable("cloudIds")
      ).build()
    )).selections(__tenantContexts).build()
  )
}
