/*
 * Holds the Apollo ObjectType for CmdbField, declared as implementing the BaseIssueField interface
 * type.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class CmdbField {
  companion object {
    val type: ObjectType = ObjectType.Builder("CmdbField")
        .interfaces(listOf(
          BaseIssueField.type))
        .build()
  }
}
