/*
 * Shares an Apollo object type descriptor, UserField, whose only declared interface is
 * BaseIssueField.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class UserField {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("UserField")
            .interfaces(listOf(BaseIssueField.type))
            .build()
  }
}
