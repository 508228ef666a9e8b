/*
 * Declares the Roadmap object type that the mobile roadmap field returns.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Roadmap {
  companion object {
    val type: ObjectType = ObjectType.Builder("Roadmap").build()
  }
}
