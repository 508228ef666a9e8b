/*
 * Holds a user's account id, name and picture; none is nullable.
 */
package com.atlassian.android.jira.agql.graphql.fragment

data class UserFragment(
  val accountId: String,
  val name: String,
  val picture: String
)
