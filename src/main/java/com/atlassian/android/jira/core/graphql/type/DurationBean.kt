/*
 * Declares GraphQL object type DurationBean for Apollo's compiled type references.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DurationBean {
  companion object {
    val type: ObjectType = ObjectType.Builder("DurationBean").build()
  }
}
