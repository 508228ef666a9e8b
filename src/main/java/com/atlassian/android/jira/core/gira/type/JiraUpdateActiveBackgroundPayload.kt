/*
 * Registers JiraUpdateActiveBackgroundPayload as an Apollo object type that implements the Payload
 * interface, through a type built once in its companion.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraUpdateActiveBackgroundPayload {
  companion object {
    /**
     * The type associated with this object
     */
    val type: ObjectType = ObjectType.Builder(name = "JiraUpdateActiveBackgroundPayload").interfaces(listOf(Payload.type)).build()
  }
}
