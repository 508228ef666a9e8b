/*
 * Holds the Apollo ObjectType descriptor for AllActivityFeedConnection, built with no interfaces
 * declared.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class AllActivityFeedConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("AllActivityFeedConnection")
        .build()
  }
}
