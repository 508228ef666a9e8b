/*
 * ADF input; Absent members are omitted from the request, while Present(null) sends an explicit
 * null.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional

data class JiraADFInput(
  val version: Optional<Int?> = Optional.Absent,
  val jsonValue: Optional<Any?> = Optional.Absent
)
