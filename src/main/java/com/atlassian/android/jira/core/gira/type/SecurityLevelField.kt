/*
 * Describes the GraphQL object type SecurityLevelField for Apollo, registered as implementing the
 * BaseIssueField interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class SecurityLevelField {
  companion object {
    val type: ObjectType = ObjectType.Builder("SecurityLevelField")
        .interfaces(listOf(
            BaseIssueField.type
        ))
        .build()
  }
}
