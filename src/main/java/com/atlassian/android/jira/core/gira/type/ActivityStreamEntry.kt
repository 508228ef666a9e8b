package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A representation of a single item in an activity stream.
 */
class ActivityStreamEntry {
  companion object {
    /**
     * Carries only the type name, with no interfaces or fields declared.
     */
    val type: ObjectType = ObjectType.Builder("ActivityStreamEntry").build()
  }
}
