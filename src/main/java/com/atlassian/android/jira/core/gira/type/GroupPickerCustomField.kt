/*
 * Describes the schema object GroupPickerCustomField as implementing the BaseIssueField interface,
 * its only declared interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class GroupPickerCustomField {
  companion object {
    val type: ObjectType = ObjectType.Builder("GroupPickerCustomField")
        .interfaces(listOf(
            BaseIssueField.type
        )).build()
  }
}
