/*
 * Declares GraphQL interface type EditMeta for Apollo's compiled type references.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class EditMeta {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("EditMeta").build()
  }
}
