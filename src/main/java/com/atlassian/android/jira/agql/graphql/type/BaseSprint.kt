/*
 * Holds the schema interface type named BaseSprint, with no parent interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class BaseSprint {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(name = "BaseSprint").build()
  }
}
