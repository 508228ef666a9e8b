/*
 * Recognises alert-list links in a long path form and a two-segment short form, and returns the
 * MainActivity alerts-list intent or null. The long form keeps its original data. Only the short
 * form gets its data replaced by an https URI built from the sub-domain segment.
 */
package com.atlassian.android.jira.core.features.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.features.deeplink.DispatchOption
import javax.inject.Inject

class AlertsListDispatch @Inject constructor() : DispatchOption {

    /**
     * Handles the following:
     *
     * - https://<sub-domain>.atlassian.net/jira/ops/alerts
     *
     * (Long format)
     *
     * - https://<short-link-host>/a/<sub-domain>
     *
     * (Short format)
     */
    override fun handleIntent(context: Context, intent: Intent): Intent? {
        val uri = requireNotNull(intent.data)

        return when {
            // Only a path ending in alerts is the list; /jira/ops/alerts/<id> is left to alert details.
            isAlertListLongDeeplink(uri) -> MainActivity.getAlertsListIntent(context)
            isAlertListShortDeeplink(uri) -> MainActivity.getAlertsListIntent(context).apply {
                setData(overrideHostInUriForAtlassianDomain(uri))
            }
            else -> null
        }
    }

    private fun overrideHostInUriForAtlassianDomain(uri: Uri): Uri {
        val host = uri.pathSegments[SHORT_LINKS_HOST_SEGMENT_INDEX]
        return Uri.parse("https://$host.atlassian.net")
    }

    private fun isAlertListLongDeeplink(uri: Uri): Boolean {
        // jira and ops may appear at any position; only alerts is tied to the final place.
        return uri.pathSegments.contains(JIRA) &&
            uri.pathSegments.contains(OPSGENIE) &&
            uri.pathSegments.lastOrNull() == ALERTS
    }

    /**
     * Shares the "a" prefix with the alert-detail short link but requires exactly two segments, so
     * /a/acme/42 is not taken as a list link.
     */
    private fun isAlertListShortDeeplink(uri: Uri): Boolean =
        uri.pathSegments.size == SHORT_LINKS_SEGMENTS_COUNT &&
            uri.pathSegments[0] == ALERT_LIST_SHORT_PREFIX &&
            isHostName(uri.pathSegments[SHORT_LINKS_HOST_SEGMENT_INDEX])

    companion object {
        private const val OPSGENIE = "ops"
        private const val JIRA = "jira"
        private const val ALERTS = "alerts"

        private const val ALERT_LIST_SHORT_PREFIX = "a"

        private const val SHORT_LINKS_HOST_SEGMENT_INDEX = 1

        private const val SHORT_LINKS_SEGMENTS_COUNT = 2
    }
}
