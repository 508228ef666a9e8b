/*
 * Declares the MultiUserPickerCustomField object type, implementing the BaseIssueField interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class MultiUserPickerCustomField {
  companion object {
    val type = ObjectType.Builder("MultiUserPickerCustomField").interfaces(listOf(BaseIssueField.type)).build()
  }
}
