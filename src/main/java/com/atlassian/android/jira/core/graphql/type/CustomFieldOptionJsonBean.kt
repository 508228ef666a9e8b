/*
 * Declares GraphQL object type CustomFieldOptionJsonBean for Apollo's compiled type references.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.ObjectType

class CustomFieldOptionJsonBean {
  companion object {
    val type: ObjectType = ObjectType.Builder("CustomFieldOptionJsonBean").build()
  }
}
