/*
 * Describes the GraphQL object type ProjectField for Apollo, registered as implementing
 * BaseIssueField.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class ProjectField {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProjectField")
        .interfaces(listOf(
            BaseIssueField.type
        ))
        .build()
  }
}
