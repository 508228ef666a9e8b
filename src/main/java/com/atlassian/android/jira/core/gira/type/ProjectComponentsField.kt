/*
 * Describes the GraphQL object type ProjectComponentsField for Apollo, registered as implementing
 * the BaseIssueField interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class ProjectComponentsField {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProjectComponentsField")
        .interfaces(listOf(
            BaseIssueField.type
        ))
        .build()
  }
}
