/*
 * Builds the Apollo descriptor for GraphQL object type Responder, without interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class Responder {
  companion object {
    val type: ObjectType = ObjectType.Builder("Responder")
        .build()
  }
}
