/*
 * Exposes a single Apollo ObjectType descriptor named JiraIssueCreateLayoutContentSection, built
 * once when the class loads.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraIssueCreateLayoutContentSection {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraIssueCreateLayoutContentSection").build()
  }
}
