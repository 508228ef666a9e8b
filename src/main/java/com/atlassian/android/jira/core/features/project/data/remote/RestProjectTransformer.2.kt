package com.atlassian.android.jira.core.features.project.data.remote

import com.atlassian.android.jira.core.graphql.fragment.BoardShortFragment
import com.atlassian.android.jira.core.graphql.type.BoardLocationType
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

private const val LOG_TAG = "ProjectConversionUtils"

/**
 * Applies [map] only to boards located on a user or a project; any other location is logged and yields null.
 */
fun <T> BoardShortFragment.mapIfLocationSupported(map: (BoardShortFragment) -> T): T? {
    // A null location or type also reaches the else branch and yields null.
    return when (location?.type) {
        BoardLocationType.USER, BoardLocationType.PROJECT -> map(this)
        else -> {
            // The exception is only passed to the log, never thrown.
            Sawyer.safe.wtf(
                LOG_TAG,
                RestProjectTransformer.UnsupportedBoardLocationException(),
                "unsupported board location: ${location?.type?.name}"
            )
            null
        }
    }
}
