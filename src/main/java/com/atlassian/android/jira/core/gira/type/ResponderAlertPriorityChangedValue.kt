/*
 * Builds the Apollo descriptor for GraphQL object type ResponderAlertPriorityChangedValue, with no
 * interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class ResponderAlertPriorityChangedValue {
  companion object {
    val type: ObjectType = ObjectType.Builder("ResponderAlertPriorityChangedValue")
        .build()
  }
}
