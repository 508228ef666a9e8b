package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The layout of the issue create form.
 */
class JiraIssueCreateLayout {
  companion object {
    /**
     * This type is also a member of JiraIssueCreateLayoutResult.
     */
    val type: ObjectType = ObjectType.Builder("JiraIssueCreateLayout").build()
  }
}
