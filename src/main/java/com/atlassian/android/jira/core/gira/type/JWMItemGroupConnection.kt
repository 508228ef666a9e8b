/*
 * Registers JWMItemGroupConnection as a GraphQL object type that declares no interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JWMItemGroupConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "JWMItemGroupConnection").build() 
  }
}
