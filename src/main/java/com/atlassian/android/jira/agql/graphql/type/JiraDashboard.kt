/*
 * Declares the "JiraDashboard" object type for Apollo, which implements the Node interface.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraDashboard {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraDashboard")
        .interfaces(listOf(Node.type)).build()
  }
}
