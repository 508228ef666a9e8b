/*
 * Publishes one shared Apollo GraphQL interface descriptor, User, with no parent interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.InterfaceType

class User {
  companion object {
    val type: InterfaceType =
        InterfaceType.Builder("User")
            .build()
  }
}
