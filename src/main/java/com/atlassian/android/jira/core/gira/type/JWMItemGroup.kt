/*
 * Registers JWMItemGroup as a GraphQL object type that implements the Node interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JWMItemGroup {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "JWMItemGroup")
			.interfaces(listOf(Node.type))
			.build() 
  }
}
