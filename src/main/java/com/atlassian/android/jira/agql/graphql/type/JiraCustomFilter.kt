/*
 * Declares the "JiraCustomFilter" object type, which implements both the JiraFilter and Node
 * interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraCustomFilter {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraCustomFilter")
        .interfaces(listOf(JiraFilter.type, Node.type)).build()
  }
}
