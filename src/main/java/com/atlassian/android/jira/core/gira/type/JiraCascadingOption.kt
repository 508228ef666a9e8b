/*
 * Describes the GraphQL object type JiraCascadingOption to Apollo, with no interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraCascadingOption {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraCascadingOption")
          .build()
  }
}
