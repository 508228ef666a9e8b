/*
 * Adds a summary and an optional color to a basic issue reference, for a parent issue.
 */
package com.atlassian.android.jira.core.features.board.data.remote

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestBasicIssue
import java.net.URI

/**
 * Self, key and id are not declared as properties here; they go to RestBasicIssue's constructor.
 */
class RestBoardIssueParent(
        self: URI,
        key: String,
        id: Long,
        val summary: String,
        val color: String?
) : RestBasicIssue(self, key, id)
