/*
 * Lists the five user fields read: accountId and canonicalAccountId as IDs, accountStatus as an
 * enum, name as a string and picture as a URL. All five are declared non-null, so a user missing
 * any of them, or holding null in one, does not satisfy this selection.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.AccountStatus
import com.atlassian.android.jira.agql.graphql.type.GraphQLID
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.URL

object JiraUserFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "accountId",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "canonicalAccountId",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "accountStatus",
          type = AccountStatus.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "picture",
          type = URL.type.notNull()
      ).build()
  )
}
