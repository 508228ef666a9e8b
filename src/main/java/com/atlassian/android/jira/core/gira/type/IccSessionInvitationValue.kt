/*
 * Declares the schema object IccSessionInvitationValue by name alone, implementing no interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class IccSessionInvitationValue {
  companion object {
    val type: ObjectType = ObjectType.Builder("IccSessionInvitationValue").build()
  }
}
