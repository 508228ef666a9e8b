/*
 * Interface type descriptor that the issue field object types list as their interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.InterfaceType

class BaseIssueField {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("BaseIssueField").build()
  }
}
