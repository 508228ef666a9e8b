/*
 * Declares a GraphQL union whose value is one of the attachment, color, gradient or media
 * background types, or a QueryError, so readers must check which member arrived.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.UnionType

class JiraActiveBackgroundDetailsResult {
  companion object {
    val type: UnionType = UnionType(
        "JiraActiveBackgroundDetailsResult", JiraAttachmentBackground.type,
			JiraColorBackground.type, JiraGradientBackground.type, JiraMediaBackground.type,
			QueryError.type
    ) 
  }
}
