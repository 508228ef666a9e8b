/*
 * Shares an Apollo object type descriptor, VersionCustomField, built once, whose only declared
 * interface is BaseIssueField.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class VersionCustomField {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("VersionCustomField")
            .interfaces(listOf(BaseIssueField.type))
            .build()
  }
}
