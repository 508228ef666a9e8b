/*
 * Declares the ParentField object type, implementing the BaseIssueField interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class ParentField {
  companion object {
    val type = ObjectType.Builder("ParentField").interfaces(listOf(BaseIssueField.type)).build()
  }
}
