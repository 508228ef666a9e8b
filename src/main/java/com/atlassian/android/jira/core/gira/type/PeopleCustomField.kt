/*
 * Declares the PeopleCustomField object type, implementing the BaseIssueField interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class PeopleCustomField {
  companion object {
    val type = ObjectType.Builder("PeopleCustomField").interfaces(listOf(BaseIssueField.type)).build()
  }
}
