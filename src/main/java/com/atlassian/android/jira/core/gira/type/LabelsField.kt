/*
 * Declares the LabelsField object type, implementing the BaseIssueField interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class LabelsField {
  companion object {
    val type = ObjectType.Builder("LabelsField").interfaces(listOf(BaseIssueField.type)).build()
  }
}
