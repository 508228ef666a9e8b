package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The layout of a group.
 */
class JiraGroupLayout {
  companion object {
    /**
     * The string must match the schema type name exactly, case included.
     */
    val type: ObjectType = ObjectType.Builder("JiraGroupLayout").build()
  }
}
