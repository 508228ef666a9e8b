/*
 * Shares an Apollo object type descriptor, WebLinks, which declares no interfaces at all.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class WebLinks {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("WebLinks")
            .build()
  }
}
