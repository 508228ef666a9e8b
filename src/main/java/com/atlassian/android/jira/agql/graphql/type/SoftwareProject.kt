/*
 * Holds the schema description of the SoftwareProject object type, with no interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SoftwareProject {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SoftwareProject")
      .build()
  }
}
