/*
 * Builds the Apollo descriptor for GraphQL object type RespondersFieldValue, with no interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class RespondersFieldValue {
  companion object {
    val type: ObjectType = ObjectType.Builder("RespondersFieldValue")
        .build()
  }
}
