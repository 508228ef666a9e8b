/*
 * Declares GraphQL object type ComponentJsonBean for Apollo's compiled type references.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ComponentJsonBean {
  companion object {
    val type: ObjectType = ObjectType.Builder("ComponentJsonBean").build()
  }
}
