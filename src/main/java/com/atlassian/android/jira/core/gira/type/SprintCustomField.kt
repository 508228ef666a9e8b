/*
 * Describes the GraphQL object type SprintCustomField for Apollo, registered as implementing the
 * BaseIssueField interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class SprintCustomField {
  companion object {
    val type: ObjectType = ObjectType.Builder("SprintCustomField")
        .interfaces(listOf(
            BaseIssueField.type
        ))
        .build()
  }
}
