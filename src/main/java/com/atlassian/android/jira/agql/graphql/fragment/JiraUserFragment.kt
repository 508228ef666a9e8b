/*
 * Holds a user's account ids, account status, name and picture; every field is non-null.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.atlassian.android.jira.agql.graphql.type.AccountStatus

data class JiraUserFragment(
  val accountId: String,
  val canonicalAccountId: String,
  val accountStatus: AccountStatus,
  val name: String,
  val picture: String
)
