/*
 * Shares an Apollo object type descriptor, UserPickerCustomField, built once, whose only declared
 * interface is BaseIssueField.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class UserPickerCustomField {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("UserPickerCustomField")
            .interfaces(listOf(BaseIssueField.type))
            .build()
  }
}
