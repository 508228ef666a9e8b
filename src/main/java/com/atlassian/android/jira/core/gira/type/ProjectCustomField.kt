/*
 * Describes the GraphQL object type ProjectCustomField for Apollo, registered as implementing the
 * BaseIssueField interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class ProjectCustomField {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProjectCustomField")
        .interfaces(listOf(
            BaseIssueField.type
        ))
        .build()
  }
}
