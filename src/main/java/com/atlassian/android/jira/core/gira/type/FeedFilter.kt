/*
 * Exposes an Apollo ObjectType descriptor named FeedFilter, built with no interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class FeedFilter {
  companion object {
    val type: ObjectType = ObjectType.Builder("FeedFilter").build()
  }
}
