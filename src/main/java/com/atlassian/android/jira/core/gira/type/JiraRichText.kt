package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

/**
 * `JiraRichText` is the standardized representation for text entered by a wide range of input fields in Jira.
 */
class JiraRichText {
  
  companion object {
    /**
     * Type metadata for JiraRichText, built with no interfaces declared.
     */
    val type: ObjectType = ObjectType.Builder("JiraRichText")
        .build()
  }
}
