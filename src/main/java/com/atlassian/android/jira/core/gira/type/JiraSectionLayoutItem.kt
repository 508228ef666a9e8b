/*
 * Schema descriptor for the JiraSectionLayoutItem union, listing the six layout types it may
 * resolve to.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.UnionType

class JiraSectionLayoutItem {
  companion object {
    val type: UnionType = UnionType("JiraSectionLayoutItem", JiraEcosystemLayoutItem.type,
        JiraFieldLayoutItem.type, JiraForgeLayoutItem.type, JiraGroupLayout.type,
        JiraPanelLayoutItem.type, JiraTabLayout.type)
  }
}
