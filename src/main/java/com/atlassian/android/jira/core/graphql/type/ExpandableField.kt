/*
 * Declares GraphQL interface type ExpandableField for Apollo's compiled type references.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class ExpandableField {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("ExpandableField").build()
  }
}
