/*
 * Holds the Apollo ObjectType for AffectedServicesField, declared as implementing the
 * BaseIssueField interface type.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class AffectedServicesField {
  companion object {
    val type: ObjectType = ObjectType.Builder("AffectedServicesField")
        .interfaces(listOf(
          BaseIssueField.type))
        .build()
  }
}
