/*
 * Declares the schema union HistoryValue over six field-value object types, listed alphabetically
 * from AssigneeFieldValue to WorkLogFieldValue.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.UnionType

class HistoryValue {
  companion object {
    val type: UnionType = UnionType(
        "HistoryValue",
        AssigneeFieldValue.type,
        GenericFieldValue.type,
        PriorityFieldValue.type,
        RespondersFieldValue.type,
        StatusFieldValue.type,
        WorkLogFieldValue.type
    )
  }
}
