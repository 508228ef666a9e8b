/*
 * Describes the GraphQL object type SetMyPreferenceOutput for Apollo, registered as implementing
 * the MutationResponse interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class SetMyPreferenceOutput {
  companion object {
    val type: ObjectType = ObjectType.Builder("SetMyPreferenceOutput")
        .interfaces(listOf(
            MutationResponse.type
        ))
        .build()
  }
}
