/*
 * Shares an Apollo object type descriptor, Version, which declares no interfaces at all.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class Version {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("Version")
            .build()
  }
}
