/*
 * Exposes one Apollo ObjectType descriptor named JiraGroupConnection, with no interfaces declared
 * on its builder.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The connection type for JiraGroup.
 */
class JiraGroupConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraGroupConnection").build()
  }
}
