/*
 * Turns issue links into an intent for the issue screen. handleIntent passes the link to
 * getIssueLinkDetails, which recognises three path shapes: a five-segment servicedesk path, any
 * path whose last-but-one segment is browse, and a seven-segment servicedesk queue path. On a
 * match, handleIntent starts the view-issue-with-comments and view-issue experiences on the
 * tracker. It then builds a ViewIssueActivity intent in a new, cleared task, marked as a deep
 * link. Links with a filter query, or of any other shape, give null.
 */
package com.atlassian.android.jira.core.features.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.atlassian.android.jira.core.features.issue.ViewIssueActivity
import com.atlassian.jira.feature.issue.getViewIssueExperience
import com.atlassian.jira.feature.issue.getViewIssueWithCommentsExperience
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker
import com.atlassian.android.jira.core.features.deeplink.DispatchOption
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import javax.inject.Inject

private const val TAG = "IssueLinkDispatch"
private const val PATH_BROWSE = "browse"
private const val PATH_SERVICE_DESK = "servicedesk"
private const val PATH_QUEUES = "queues"
private const val PATH_ISSUE = "issue"
private const val PARAM_FOCUS_COMMENT = "focusComment"

/**
 * Segment positions for the queue shape, e.g. [a, servicedesk, b, c, queues, issue, SD-7]:
 * servicedesk at 1, queues at 4, issue at 5, and the key is the last of seven.
 */
private const val ISSUE_SEGMENT_INDEX = 5
private const val QUEUE_ISSUE_SERVICE_DESK_SEGMENT_INDEX = 1
private const val QUEUES_SEGMENT_INDEX = 4
private const val SEGMENT_SIZE_FOR_QUEUE_ISSUE = 7
private const val QUERY_FILTER = "filter"

/**
 * A [DispatchOption] for handling issue deep links.
 */
class IssueLinkDispatch @Inject constructor(
    private val experienceTracker: JiraUfoExperienceTracker
) : DispatchOption {

    override fun handleIntent(context: Context, intent: Intent): Intent? {
        // Throws IllegalArgumentException when the intent carries no data URI.
        val uri = requireNotNull(intent.data)
        val details = getIssueLinkDetails(uri)
        return if (details != null) {
            Sawyer.safe.d(TAG, "IssueLinkDispatch::handleIntent() Uri matches format; handling")
            // Both experiences start before the intent is built; the issue screen carries on the
            // view-issue experience it tracks.
            experienceTracker.trackExperienceStarted(getViewIssueWithCommentsExperience())
            experienceTracker.trackExperienceStarted(getViewIssueExperience(), source = "deeplink.open.issue")
            ViewIssueActivity.getIntent(
                context,
                ViewIssueParams(
                    issueKey = details.issueKey,
                    commentId = details.commentId,
                    originalURL = details.originalURL,
                    stackTrace = AnalyticStackTrace.UNKNOWN_STACKTRACE
                )
            )
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(".IS_DEEP_LINK", true)
        } else null
    }

    fun getIssueLinkDetails(uri: Uri): IssueLinkDetails? {
        val pathSegments = uri.pathSegments
        // Branches are tried in order, so the filter check wins over every path shape and the
        // servicedesk shape is checked before browse.
        return when {
            // Shared filter links are not handled as issue links
            uri.queryParameterNames.contains(QUERY_FILTER) -> null
            // E.g. servicedesk/customer/portal/1/SD-3 gives key SD-3; this branch keeps the full
            // link as originalURL and takes the key without the hyphen check used by the other two
            // branches.
            pathSegments.size == 5 && pathSegments[0] == PATH_SERVICE_DESK ->
                pathSegments[4].substringBefore("?").let { issueKey ->
                    IssueLinkDetails(issueKey = issueKey, originalURL = uri.toString())
                }
            pathSegments.size > 1 && pathSegments[pathSegments.size - 2] == PATH_BROWSE ->
                with(pathSegments) {
                    val issueKey = get(size - 1)
                    if (issueKey.contains("-")) {
                        // E.g. /browse/PROJ-12?focusComment=10042 gives PROJ-12 with comment
                        // 10042; a missing or non-numeric focusComment leaves commentId null, and
                        // a key without a hyphen, such as /browse/PROJ, gives null.
                        IssueLinkDetails(issueKey = issueKey, commentId = uri.getQueryParameter(PARAM_FOCUS_COMMENT)?.trim()?.toLongOrNull())
                    } else {
                        null
                    }
                }
            pathSegments.size == SEGMENT_SIZE_FOR_QUEUE_ISSUE &&
                pathSegments[QUEUE_ISSUE_SERVICE_DESK_SEGMENT_INDEX] == PATH_SERVICE_DESK &&
                pathSegments[QUEUES_SEGMENT_INDEX] == PATH_QUEUES &&
                pathSegments[ISSUE_SEGMENT_INDEX] == PATH_ISSUE ->
                with(pathSegments) {
                    val issueKey = get(size - 1)
                    if (issueKey.contains("-")) {
                        // Queue links carry neither a comment id nor the original URL.
                        IssueLinkDetails(issueKey = issueKey)
                    } else {
                        null
                    }
                }
            else -> null
        }
    }

    override fun toString() = TAG
}
