/*
 * Builds the Apollo descriptor for GraphQL object type ResponderAlertAssignedValue, with no
 * interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class ResponderAlertAssignedValue {
  companion object {
    val type: ObjectType = ObjectType.Builder("ResponderAlertAssignedValue")
        .build()
  }
}
