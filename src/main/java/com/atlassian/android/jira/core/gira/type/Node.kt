/*
 * Declares the Node interface type, which JiraWorkManagementViewItem lists among its interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.InterfaceType

class Node {
  companion object {
    val type = InterfaceType.Builder("Node").build()
  }
}
