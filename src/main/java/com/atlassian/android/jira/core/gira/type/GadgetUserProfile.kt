/*
 * Exposes an Apollo ObjectType descriptor named GadgetUserProfile, built with no interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class GadgetUserProfile {
  companion object {
    val type: ObjectType = ObjectType.Builder("GadgetUserProfile").build()
  }
}
