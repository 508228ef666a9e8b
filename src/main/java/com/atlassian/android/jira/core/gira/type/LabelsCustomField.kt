/*
 * Declares the LabelsCustomField object type as an implementer of the BaseIssueField interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class LabelsCustomField {
  companion object {
    val type = ObjectType.Builder("LabelsCustomField").interfaces(listOf(BaseIssueField.type)).build()
  }
}
