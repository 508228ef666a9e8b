/*
 * Registers the ActivityStreamEntryTarget object type name, declaring no interfaces, for use in
 * Apollo selections.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

/**
 * An activity stream entry target.
 */
class ActivityStreamEntryTarget {
  companion object {
    val type: ObjectType = ObjectType.Builder("ActivityStreamEntryTarget").build()
  }
}
