/*
 * Declares GraphQL object type DateBean for Apollo's compiled type references.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DateBean {
  companion object {
    val type: ObjectType = ObjectType.Builder("DateBean").build()
  }
}
