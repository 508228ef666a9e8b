/*
 * Schema descriptor for the JiraSection object type, holding only its name.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraSection {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraSection")
        .build()
  }
}
