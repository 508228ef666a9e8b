package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The icon of an activity stream entry
 */
class ActivityStreamEntryIcon {
  companion object {
    /**
     * Carries only the type name, for use as a field type in selection sets.
     */
    val type: ObjectType = ObjectType.Builder("ActivityStreamEntryIcon").build()
  }
}
