/*
 * Exposes one Apollo ObjectType named JiraLabelConnection, built once in the companion object.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraLabelConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraLabelConnection").build()
  }
}
