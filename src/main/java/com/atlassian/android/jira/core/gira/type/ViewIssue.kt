/*
 * Shares an Apollo object type descriptor, ViewIssue, declared as implementing the Node interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class ViewIssue {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("ViewIssue")
            .interfaces(listOf(Node.type))
            .build()
  }
}
