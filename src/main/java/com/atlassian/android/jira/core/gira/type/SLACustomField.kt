/*
 * Describes the GraphQL object type SLACustomField for Apollo, registered as implementing the
 * BaseIssueField interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class SLACustomField {
  companion object {
    val type: ObjectType = ObjectType.Builder("SLACustomField")
        .interfaces(listOf(
            BaseIssueField.type
        ))
        .build()
  }
}
