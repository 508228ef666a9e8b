/*
 * Shares an Apollo object type descriptor, WorkLogFieldValue, built once, declaring no interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class WorkLogFieldValue {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("WorkLogFieldValue")
            .build()
  }
}
