/*
 * Turns an ops notification link into an intent for a MainActivity screen, or returns null so the
 * link is not claimed. handleIntent reads the intent's URI, and matchUriAndGetDestinationIntent
 * checks its scheme and leading path segments. getDestinationIntent then picks the screen and
 * records a notification-click event for two of its three cases.
 */
package com.atlassian.android.jira.core.features.deeplink.ops

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.atlassian.android.jira.core.features.jsm.ops.oncall.navigation.WhoIsOnCallTab
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.features.deeplink.DispatchOption
import com.atlassian.jira.jsm.ops.notification.analytics.OpsNotificationUnauthenticatedAnalyticsTracker
import javax.inject.Inject

class OpsNotificationDispatch @Inject constructor(
    private val eventTracker: OpsNotificationUnauthenticatedAnalyticsTracker
) : DispatchOption {
    override fun handleIntent(context: Context, intent: Intent): Intent? {
        val uri = intent.data ?: return null
        return matchUriAndGetDestinationIntent(uri, context)
    }

    /**
     * For a jira-scheme URI with path /ops/home/alertDetail?alertId=42, the path segments are
     * [ops, home, alertDetail]. So receiverId is home, screenName is alertDetail, and the alert
     * details intent receives alertId 42.
     */
    private fun matchUriAndGetDestinationIntent(uri: Uri, context: Context): Intent? {
        val uriPaths = uri.pathSegments
        return if ("jira" == uri.scheme && "ops" == uriPaths?.firstOrNull()) {
            val receiverId = uriPaths?.getOrNull(1)
            val screenName = uriPaths?.getOrNull(2)

            // A missing receiver segment returns null without logging; only a receiver and screen
            // pair with no destination is logged as an error.
            if (receiverId != null) {
                // CLEAR_TASK together with NEW_TASK makes the destination the root of a fresh
                // task, replacing whatever that task held.
                getDestinationIntent(receiverId, screenName, uri, context)
                    ?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    ?.putExtra(".IS_DEEP_LINK", false)
                    ?: run {
                        ErrorEventLogger.logError(
                            Throwable("OpsNotificationDispatch::handleIntent() dest is null"),
                            "OpsNotificationDispatch::handleIntent() dest is null, uri not handled: $uri"
                        )
                        null
                    }
            } else null
        } else null
    }

    @Suppress("ComplexMethod")
    private fun getDestinationIntent(
        receiverId: String,
        screenName: String?,
        uri: Uri,
        context: Context
    ): Intent? = when {
        // Only the home receiver is recognised; the alertId query parameter is passed on as is, so
        // a link without it passes null.
        receiverId == "home" && screenName == "alertDetail" -> {
            eventTracker.trackNotificationClicked("alert")
            MainActivity.getAlertDetailsIntent(context, uri.getQueryParameter("alertId"))
        }
        receiverId == "home" && screenName == "onCall" -> {
            eventTracker.trackNotificationClicked("schedule")
            // The cast on the tab value selects the Parcelable overload of putExtra.
            MainActivity.getOnCallIntent(context)
                .putExtra(".EXTRA_ON_CALL_SCREEN_TAB", WhoIsOnCallTab.MyOnCallTimesTab as Parcelable)
        }
        // This case opens the home tab without recording a notification click.
        receiverId == "home" && screenName == "dndPermission" -> {
            MainActivity.getHomeTabIntent(context)
        }
        else -> null
    }
}
