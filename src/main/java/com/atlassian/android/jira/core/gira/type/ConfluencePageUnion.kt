/*
 * Describes the union ConfluencePageUnion, whose members are the ConfluencePage and
 * FailedRemoteLink object types.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.UnionType

class ConfluencePageUnion {
  companion object {
    val type: UnionType = UnionType("ConfluencePageUnion",
        ConfluencePage.type,
        FailedRemoteLink.type)
  }
}
