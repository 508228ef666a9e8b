/*
 * Exposes one Apollo ObjectType named JiraIssueTypeHierarchyLevel, built once in the companion
 * object.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraIssueTypeHierarchyLevel {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraIssueTypeHierarchyLevel").build()
  }
}
