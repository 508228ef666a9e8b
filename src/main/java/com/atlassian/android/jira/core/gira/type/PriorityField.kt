/*
 * Describes the GraphQL object type PriorityField for Apollo, registered as implementing the
 * BaseIssueField interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class PriorityField {
  companion object {
    val type: ObjectType = ObjectType.Builder("PriorityField")
        .interfaces(listOf(
            BaseIssueField.type
        ))
        .build()
  }
}
