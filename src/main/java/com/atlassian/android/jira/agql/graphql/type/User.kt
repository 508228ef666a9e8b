/*
 * Declares the GraphQL interface type User, with no parent interfaces listed.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class User {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("User").build()
  }
}
