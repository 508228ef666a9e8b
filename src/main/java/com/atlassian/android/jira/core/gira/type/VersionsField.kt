/*
 * Shares an Apollo object type descriptor, VersionsField, whose single declared interface is
 * BaseIssueField.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class VersionsField {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("VersionsField")
            .interfaces(listOf(BaseIssueField.type))
            .build()
  }
}
