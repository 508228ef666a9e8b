/*
 * Exposes one shared Apollo ObjectType descriptor carrying the GraphQL type name JiraFieldConfig.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraFieldConfig {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraFieldConfig").build()
  }
}
