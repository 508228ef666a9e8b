/*
 * Holds the Apollo ObjectType descriptor for JiraGroupConnection, built without any declared
 * interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraGroupConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraGroupConnection").build()
  }
}
