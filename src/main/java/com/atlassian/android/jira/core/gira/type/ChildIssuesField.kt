/*
 * Holds the Apollo ObjectType for ChildIssuesField, declared as implementing the BaseIssueField
 * interface type.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class ChildIssuesField {
  companion object {
    val type: ObjectType = ObjectType.Builder("ChildIssuesField")
        .interfaces(listOf(
          BaseIssueField.type))
        .build()
  }
}
