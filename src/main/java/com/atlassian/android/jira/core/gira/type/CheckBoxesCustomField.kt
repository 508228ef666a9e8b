/*
 * Holds the Apollo ObjectType for CheckBoxesCustomField, declared as implementing the
 * BaseIssueField interface type.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class CheckBoxesCustomField {
  companion object {
    val type: ObjectType = ObjectType.Builder("CheckBoxesCustomField")
        .interfaces(listOf(
          BaseIssueField.type))
        .build()
  }
}
