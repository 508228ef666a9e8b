/*
 * Declares the MultiVersionCustomField object type, implementing the BaseIssueField interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class MultiVersionCustomField {
  companion object {
    val type = ObjectType.Builder("MultiVersionCustomField").interfaces(listOf(BaseIssueField.type)).build()
  }
}
