/*
 * Holds the schema object type descriptor for JiraSprintEdge, declaring no interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraSprintEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraSprintEdge").build()
  }
}
