/*
 * Exposes an Apollo ObjectType descriptor named GadgetColumn, built with no interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class GadgetColumn {
  companion object {
    val type: ObjectType = ObjectType.Builder("GadgetColumn").build()
  }
}
