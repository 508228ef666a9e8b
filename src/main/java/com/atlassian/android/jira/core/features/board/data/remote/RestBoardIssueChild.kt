/*
 * Adds a summary to a basic issue reference, for a child issue.
 */
package com.atlassian.android.jira.core.features.board.data.remote

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestBasicIssue
import java.net.URI

/**
 * Self, key and id are only constructor parameters here, passed on to RestBasicIssue.
 */
class RestBoardIssueChild(
        self: URI,
        key: String,
        id: Long,
        val summary: String
) : RestBasicIssue(self, key, id)
