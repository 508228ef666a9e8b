/*
 * Exposes one Apollo ObjectType named JiraLabel, built once in the companion object.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraLabel {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraLabel").build()
  }
}
