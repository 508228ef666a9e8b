/*
 * Parsed link kinds; Browse takes the issue key from the second path segment and the focusComment
 * query value.
 */
package com.atlassian.android.jira.core.common.internal.util

import android.net.Uri

sealed class LinkType {
    data class Browse(val uri: Uri) : LinkType() {
        val issueKey = uri.pathSegments[1]
        val commentId = uri.getQueryParameter("focusComment")
    }

    object Unexpected : LinkType()
}
