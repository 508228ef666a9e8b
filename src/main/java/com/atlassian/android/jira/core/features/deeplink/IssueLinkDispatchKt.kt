@file:JvmName("IssueLinkDispatchKt")

package com.atlassian.android.jira.core.features.deeplink

internal const val TAG = "IssueLinkDispatch"
internal const val PATH_BROWSE = "browse"
internal const val PATH_SERVICE_DESK = "servicedesk"
internal const val PATH_QUEUES = "queues"
internal const val PATH_ISSUE = "issue"
internal const val PARAM_FOCUS_COMMENT = "focusComment"

/**
 * Indices into the seven-segment queue issue path. The key itself sits at index 6, the last
 * segment.
 */
internal const val ISSUE_SEGMENT_INDEX = 5
internal const val QUEUE_ISSUE_SERVICE_DESK_SEGMENT_INDEX = 1
internal const val QUEUES_SEGMENT_INDEX = 4
internal const val SEGMENT_SIZE_FOR_QUEUE_ISSUE = 7
internal const val QUERY_FILTER = "filter"
