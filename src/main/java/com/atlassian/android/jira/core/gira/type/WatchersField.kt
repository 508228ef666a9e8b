/*
 * Shares an Apollo object type descriptor, WatchersField, whose only declared interface is
 * BaseIssueField.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class WatchersField {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("WatchersField")
            .interfaces(listOf(BaseIssueField.type))
            .build()
  }
}
