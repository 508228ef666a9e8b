package com.atlassian.android.jira.core.features.deeplink

import android.content.Context
import android.content.Intent
import com.atlassian.android.jira.core.features.home.HomeActivity
import com.atlassian.android.jira.core.features.pvs.ui.ProjectView
import javax.inject.Inject

/**
 * Private to this file, so other deeplink files cannot reference these.
 */
private const val ROADMAP: String = "roadmap"
private const val REPORTS: String = "reports"

/**
 * Opens a board link (a board, a queue, or a project's roadmap or reports) on the board tab.
 * Links that name no board are left to the next option.
 */
class BoardLinkDispatch @Inject constructor() : DispatchOption {

    override fun handleIntent(context: Context, intent: Intent): Intent? {
        val uri = requireNotNull(intent.data)
        val boardDescription = getBoardDescription(uri) ?: return null
        val destination = when (uri.lastPathSegment) {
            ROADMAP -> ProjectView.Timeline
            REPORTS -> ProjectView.Reports
            else -> ProjectView.Board
        }
        return HomeActivity.getBoardTabIntent(context, boardDescription, destination)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
