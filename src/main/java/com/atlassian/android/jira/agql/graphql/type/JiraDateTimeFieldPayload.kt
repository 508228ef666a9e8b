/*
 * Declares the "JiraDateTimeFieldPayload" object type for Apollo, which implements the Payload
 * interface.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraDateTimeFieldPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraDateTimeFieldPayload")
        .interfaces(listOf(Payload.type)).build()
  }
}
