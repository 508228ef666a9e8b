/*
 * Describes the GraphQL object type ResolutionField for Apollo, registered as implementing the
 * BaseIssueField interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class ResolutionField {
  companion object {
    val type: ObjectType = ObjectType.Builder("ResolutionField")
        .interfaces(listOf(
            BaseIssueField.type
        ))
        .build()
  }
}
