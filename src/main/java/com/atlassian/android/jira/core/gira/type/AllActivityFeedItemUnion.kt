/*
 * Describes the union AllActivityFeedItemUnion by listing its six possible member object types,
 * from ApprovalItem through WorklogItem.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.UnionType

class AllActivityFeedItemUnion {
  companion object {
    val type: UnionType = UnionType("AllActivityFeedItemUnion",
        ApprovalItem.type,
        CommentItem.type,
        HiddenCommentItem.type,
        HistoryItem.type,
        IncidentItem.type,
        WorklogItem.type)
  }
}
