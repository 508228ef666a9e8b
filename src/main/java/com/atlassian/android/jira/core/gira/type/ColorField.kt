/*
 * Holds the Apollo ObjectType for ColorField, declared as implementing the BaseIssueField
 * interface type.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class ColorField {
  companion object {
    val type: ObjectType = ObjectType.Builder("ColorField")
        .interfaces(listOf(
          BaseIssueField.type))
        .build()
  }
}
