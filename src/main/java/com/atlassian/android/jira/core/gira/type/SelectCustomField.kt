/*
 * Describes the GraphQL object type SelectCustomField for Apollo, registered as implementing the
 * BaseIssueField interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class SelectCustomField {
  companion object {
    val type: ObjectType = ObjectType.Builder("SelectCustomField")
        .interfaces(listOf(
            BaseIssueField.type
        ))
        .build()
  }
}
