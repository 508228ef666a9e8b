/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type CascadingOption.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class CascadingOption {
  companion object {
    val type: ObjectType = ObjectType.Builder("CascadingOption").build()
  }
}
