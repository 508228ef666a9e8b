/*
 * Holds Apollo's descriptor for the GraphQL object type JiraRichText, without interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraRichText {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraRichText")
        .build()
  }
}
