/*
 * Holds the Apollo ObjectType for CommentSummaryField, declared as implementing the BaseIssueField
 * interface type.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class CommentSummaryField {
  companion object {
    val type: ObjectType = ObjectType.Builder("CommentSummaryField")
        .interfaces(listOf(
          BaseIssueField.type))
        .build()
  }
}
