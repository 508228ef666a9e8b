/*
 * Declares the MultiSelectCustomField object type, implementing the BaseIssueField interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class MultiSelectCustomField {
  companion object {
    val type = ObjectType.Builder("MultiSelectCustomField").interfaces(listOf(BaseIssueField.type)).build()
  }
}
