/*
 * Shares an Apollo object type descriptor, WebLink, which declares no interfaces at all.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class WebLink {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("WebLink")
            .build()
  }
}
