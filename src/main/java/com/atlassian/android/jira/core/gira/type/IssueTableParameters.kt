/*
 * Registers IssueTableParameters as a GraphQL interface type, not an object type.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.InterfaceType

class IssueTableParameters {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(name = "IssueTableParameters").build() 
  }
}
