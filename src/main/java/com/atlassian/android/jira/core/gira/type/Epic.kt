/*
 * Exposes an Apollo ObjectType descriptor named Epic, built with no interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class Epic {
  companion object {
    val type: ObjectType = ObjectType.Builder("Epic").build()
  }
}
