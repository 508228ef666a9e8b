/*
 * Declares the MultiGroupPickerCustomField object type, implementing the BaseIssueField interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class MultiGroupPickerCustomField {
  companion object {
    val type = ObjectType.Builder("MultiGroupPickerCustomField").interfaces(listOf(BaseIssueField.type)).build()
  }
}
