/*
 * Exposes the DateField Apollo ObjectType, declared as implementing the BaseIssueField interface
 * descriptor.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class DateField {
  companion object {
    val type: ObjectType = ObjectType.Builder("DateField")
        .interfaces(listOf(BaseIssueField.type))
        .build()
  }
}
