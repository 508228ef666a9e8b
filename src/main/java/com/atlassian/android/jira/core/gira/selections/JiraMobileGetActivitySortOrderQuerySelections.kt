/*
 * Selects the single top-level `activitySortOrder` field, with no arguments and no nested fields.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.core.gira.type.ActivitySortOrder

public object JiraMobileGetActivitySortOrderQuerySelections {
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "activitySortOrder",
        type = ActivitySortOrder.type
      ).build()
  )
}
