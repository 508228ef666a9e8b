package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A connection containing the activity stream entries.
 */
class ActivityStreamConnection {
  companion object {
    /**
     * Carries only the type name, for use as a field type in selection sets.
     */
    val type: ObjectType = ObjectType.Builder("ActivityStreamConnection").build()
  }
}
