/*
 * Exposes an Apollo ObjectType descriptor named FeedProvider, built with no interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class FeedProvider {
  companion object {
    val type: ObjectType = ObjectType.Builder("FeedProvider").build()
  }
}
