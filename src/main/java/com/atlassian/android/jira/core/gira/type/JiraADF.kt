/*
 * Registers JiraADF as a plain GraphQL object type with no interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraADF {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "JiraADF").build() 
  }
}
