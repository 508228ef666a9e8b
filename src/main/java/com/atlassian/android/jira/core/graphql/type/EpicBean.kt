/*
 * Declares GraphQL object type EpicBean for Apollo's compiled type references.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.ObjectType

class EpicBean {
  companion object {
    val type: ObjectType = ObjectType.Builder("EpicBean").build()
  }
}
