/*
 * Builds the Apollo descriptor for GraphQL interface type QueryErrorExtension, without parent
 * interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.InterfaceType

class QueryErrorExtension {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("QueryErrorExtension")
        .build()
  }
}
