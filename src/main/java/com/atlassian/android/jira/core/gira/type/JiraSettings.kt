/*
 * Schema descriptor for the JiraSettings object type, holding only its name.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraSettings {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraSettings")
        .build()
  }
}
