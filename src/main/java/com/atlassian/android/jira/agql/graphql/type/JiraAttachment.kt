/*
 * Holds the Apollo interface type descriptor for the GraphQL interface JiraAttachment.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class JiraAttachment {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("JiraAttachment").build()
  }
}
