/*
 * Exposes one shared Apollo ObjectType descriptor named JiraEcosystemLayoutItem, with no
 * interfaces listed.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraEcosystemLayoutItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraEcosystemLayoutItem").build()
  }
}
