/*
 * Declares the schema object IncidentActivityActor by name alone, implementing no interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class IncidentActivityActor {
  companion object {
    val type: ObjectType = ObjectType.Builder("IncidentActivityActor").build()
  }
}
