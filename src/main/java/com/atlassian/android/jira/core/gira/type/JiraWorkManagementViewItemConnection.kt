/*
 * Declares the JiraWorkManagementViewItemConnection object type, built without any interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraWorkManagementViewItemConnection {
  companion object {
    val type = ObjectType.Builder("JiraWorkManagementViewItemConnection").build()
  }
}
