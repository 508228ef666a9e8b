/*
 * Builds the Apollo descriptor for GraphQL object type RepairLink, without interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class RepairLink {
  companion object {
    val type: ObjectType = ObjectType.Builder("RepairLink")
        .build()
  }
}
