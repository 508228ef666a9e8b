/*
 * Holds the schema object type descriptor for JiraSprintConnection, with no interfaces declared.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraSprintConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraSprintConnection").build()
  }
}
