/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type AvatarUrls.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class AvatarUrls {
  companion object {
    val type: ObjectType = ObjectType.Builder("AvatarUrls").build()
  }
}
