/*
 * Exposes an Apollo ObjectType descriptor named DashboardConnection, built with no interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class DashboardConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("DashboardConnection").build()
  }
}
