/*
 * Exposes one Apollo ObjectType named JiraLabelEdge, built once in the companion object.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraLabelEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraLabelEdge").build()
  }
}
