/*
 * Registers the GraphQL object type named "JiraAvatar" for Apollo, with no interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraAvatar {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraAvatar").build()
  }
}
