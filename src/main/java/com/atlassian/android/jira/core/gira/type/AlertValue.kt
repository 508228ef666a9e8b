/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type named AlertValue.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class AlertValue {
  companion object {
    val type: ObjectType = ObjectType.Builder("AlertValue").build()
  }
}
