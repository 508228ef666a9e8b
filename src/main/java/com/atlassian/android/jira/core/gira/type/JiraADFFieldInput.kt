/*
 * Input pairing a field id with ADF content; an Absent adf is omitted from the request.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional

data class JiraADFFieldInput(
  val fieldId: String,
  val adf: Optional<JiraADFInput?> = Optional.Absent
)
