/*
 * Holds the Apollo ObjectType descriptor for ConfluencePageUpdateContext, built with no interfaces
 * declared.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class ConfluencePageUpdateContext {
  companion object {
    val type: ObjectType = ObjectType.Builder("ConfluencePageUpdateContext")
        .build()
  }
}
