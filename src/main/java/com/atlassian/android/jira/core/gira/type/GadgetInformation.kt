/*
 * Exposes an Apollo ObjectType descriptor named GadgetInformation, built with no interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class GadgetInformation {
  companion object {
    val type: ObjectType = ObjectType.Builder("GadgetInformation").build()
  }
}
