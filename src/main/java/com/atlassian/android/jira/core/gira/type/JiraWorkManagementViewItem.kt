/*
 * Declares the JiraWorkManagementViewItem object type, registered as an implementer of the Node
 * interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraWorkManagementViewItem {
  companion object {
    val type = ObjectType.Builder("JiraWorkManagementViewItem").interfaces(listOf(Node.type)).build()
  }
}
