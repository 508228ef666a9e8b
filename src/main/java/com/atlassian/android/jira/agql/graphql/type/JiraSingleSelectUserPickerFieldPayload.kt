/*
 * Declares the Apollo object type JiraSingleSelectUserPickerFieldPayload and registers it as
 * implementing the Payload interface.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraSingleSelectUserPickerFieldPayload {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("JiraSingleSelectUserPickerFieldPayload").interfaces(listOf(Payload.type)).build()
  }
}
