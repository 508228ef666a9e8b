/*
 * Declares the Apollo object type JiraServiceManagementProjectNavigationMetadata from its name
 * alone, with no interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraServiceManagementProjectNavigationMetadata {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("JiraServiceManagementProjectNavigationMetadata").build()
  }
}
