/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type AssigneeFieldValue.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class AssigneeFieldValue {
  companion object {
    val type: ObjectType = ObjectType.Builder("AssigneeFieldValue").build()
  }
}
