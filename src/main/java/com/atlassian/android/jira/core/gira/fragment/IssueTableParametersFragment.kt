/*
 * Holds issue table settings: an optional field list, sort field and direction, and page size.
 * Only Field.key is non-null.
 */
package com.atlassian.android.jira.core.gira.fragment

import com.atlassian.android.jira.core.gira.type.OrderDirection

data class IssueTableParametersFragment(
    val fields: List<Field>?,
    val sortBy: SortBy?,
    val pageSize: Int?
) {

  data class SortBy(
      val field: String?,
      val direction: OrderDirection?
  )

  data class Field(
      val key: String,
      val name: String?
  )
}
