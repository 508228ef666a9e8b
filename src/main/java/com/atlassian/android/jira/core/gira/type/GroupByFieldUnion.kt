/*
 * Declares the schema union GroupByFieldUnion over ten member object types, each referenced
 * through its companion type, so a grouped-by field value is exactly one of them.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.UnionType

class GroupByFieldUnion {
  companion object {
    val type: UnionType = UnionType(
        "GroupByFieldUnion",
        FloatCustomField.type,
        IssueTypeField.type,
        JWMCategoryCustomField.type,
        LabelsField.type,
        PriorityField.type,
        SelectCustomField.type,
        SprintCustomField.type,
        StatusField.type,
        StoryPointsField.type,
        UserField.type
    )
  }
}
