/*
 * Declares the schema object IncidentStakeholderActionValue by name alone, implementing no
 * interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class IncidentStakeholderActionValue {
  companion object {
    val type: ObjectType = ObjectType.Builder("IncidentStakeholderActionValue").build()
  }
}
