/*
 * Selected-option input; both IDs are Optional and omitted from input unless set.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional

data class JiraSelectedOptionInput(
  val id: Optional<kotlin.String?> = Optional.Absent,
  val optionId: Optional<kotlin.String?> = Optional.Absent
)
