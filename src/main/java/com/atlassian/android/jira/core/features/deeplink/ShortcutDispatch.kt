/*
 * Turns jira-scheme shortcut links into intents for search, issue creation or a main screen tab.
 * handleIntent checks that the scheme is jira, that the first path segment is shortcut and that a
 * second segment exists; getDestinationIntent then maps that second segment to an activity intent.
 * A found destination opens in a new, cleared task, marked as not a deep link and carrying the
 * constructor's extras. An unknown second segment is logged as an error and gives null, as do null
 * or non-matching URIs.
 */
package com.atlassian.android.jira.core.features.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueActivity
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.features.search.presentation.IssueSearchActivity
import com.atlassian.jira.feature.issue.filter.getViewIssueSearchExperience
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker
import com.atlassian.android.jira.core.features.deeplink.DispatchOption
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * A [DispatchOption] for handling shortcut deep links.
 */
class ShortcutDispatch(
    private val intentExtras: Bundle,
    private val analytics: JiraUfoExperienceTracker
) : DispatchOption {

    companion object {
        private const val TAG = "ShortcutDispatch"

        private const val CREATE = "create"
        private const val SEARCH = "search"
    }

    override fun handleIntent(context: Context, intent: Intent): Intent? {
        val uri = intent.data

        val pathSegment = uri?.pathSegments

        // A missing data URI is logged and returns null here rather than throwing.
        return if (uri == null) {
            Sawyer.safe.d(TAG, "ShortcutDispatch::handleIntent() Uri is null")
            null
        } else {
            val suffix = if (pathSegment != null && pathSegment.size > 1) pathSegment[1] else null
            val isJiraShortcut = "jira" == uri.scheme && ShortcutDispatchValues.PATH_SHORTCUT == pathSegment?.firstOrNull()

            if (isJiraShortcut && suffix != null) {
                Sawyer.safe.d(TAG, "ShortcutDispatch::handleIntent() Uri matches format; handling")
                val destination = getDestinationIntent(suffix, context, uri)

                // intentExtras is merged last, so any key it shares with the flag extra, such as
                // .IS_DEEP_LINK, replaces that value.
                if (destination != null) {
                    destination
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(".IS_DEEP_LINK", false)
                        .putExtras(intentExtras)
                } else {
                    ErrorEventLogger.logError(
                        Throwable("ShortcutDispatch::handleIntent() dest is null"),
                        "ShortcutDispatch::handleIntent() dest is null, uri not handled: $uri"
                    )
                    null
                }
            } else {
                Sawyer.safe.d(TAG, "ShortcutDispatch::handleIntent() Uri does not end in /shortcut/*; not handling")
                null
            }
        }
    }

    private fun getDestinationIntent(shortcut: String?, context: Context, uri: Uri): Intent? = when (shortcut) {
        SEARCH -> {
            // The search experience starts only on this branch, before the intent is built.
            analytics.trackExperienceStarted(getViewIssueSearchExperience())
            IssueSearchActivity.getIntent(context, "shortcut")
        }
        CREATE -> CreateIssueActivity.getIntent(context, "shortcut")
        "accountSwitch" -> {
            // For accountSwitch, the screen query picks the tab: notifications or
            // notification-settings, while any other or missing value opens the main screen.
            when (uri.getQueryParameter(ShortcutDispatchValues.SCREEN_QUERY_KEY)) {
                ShortcutDispatchValues.SCREEN_NOTIFICATIONS -> MainActivity.getNotificationsTabIntent(context)
                ShortcutDispatchValues.SCREEN_NOTIFICATION_SETTINGS -> MainActivity.getNotificationSettingsIntent(context)
                else -> MainActivity.getIntent(context)
            }
        }
        else -> null
    }

    override fun toString() = "ShortcutDispatch"
}
