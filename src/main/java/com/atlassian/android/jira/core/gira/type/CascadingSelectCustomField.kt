/*
 * Holds the Apollo ObjectType for CascadingSelectCustomField, declared as implementing the
 * BaseIssueField interface type.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class CascadingSelectCustomField {
  companion object {
    val type: ObjectType = ObjectType.Builder("CascadingSelectCustomField")
        .interfaces(listOf(
          BaseIssueField.type))
        .build()
  }
}
