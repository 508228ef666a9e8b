/*
 * Declares the Apollo object type JiraServiceManagementUserResponder from its name alone, without
 * interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraServiceManagementUserResponder {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraServiceManagementUserResponder").build()
  }
}
