/*
 * Rich-text input; each Optional field stays omitted until set, unlike explicit null.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional

data class JiraRichTextInput(
  val wikiText: Optional<kotlin.String?> = Optional.Absent,
  /** ADF content */
  val adfValue: Optional<Any?> = Optional.Absent
)
