/*
 * Holds one shared ObjectType descriptor for the GraphQL type MyActivities, built only from its
 * name.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class MyActivities {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "MyActivities").build()
  }
}
