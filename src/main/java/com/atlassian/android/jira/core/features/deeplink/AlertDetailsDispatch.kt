/*
 * Turns alert-detail links in a long path form or a short path form into a MainActivity
 * alert-details intent, or returns null when neither form matches. handleIntent tries the long
 * check first and then the short one, and each form reads the id from a fixed path index. For
 * short links it also replaces the intent data with an https URI built from the sub-domain
 * segment, which the delegate then passes on as the link URI.
 */
package com.atlassian.android.jira.core.features.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.features.deeplink.DispatchOption
import javax.inject.Inject

class AlertDetailsDispatch @Inject constructor() : DispatchOption {

    /**
     * Handles the following:
     *
     * - https://<sub-domain>.atlassian.net/jira/ops/alerts/<alert-id>
     *
     * (Long format)
     *
     * - https://<short-link-host>/a/<sub-domain>/<alert-id>
     *
     * (Short format)
     */
    override fun handleIntent(context: Context, intent: Intent): Intent? {
        val uri = requireNotNull(intent.data)

        return when {
            // This matches when "jira", "ops" and "alerts" appear anywhere in the path, in any
            // order, and an id follows at index 3, as in /jira/ops/alerts/<alert-id>.
            isAlertDetailsDeeplink(uri) ->
                MainActivity.getAlertDetailsIntent(context, getAlertId(uri))
            isAlertDetailsShortDeeplink(uri) ->
                MainActivity.getAlertDetailsIntent(context, getAlertIdShort(uri)).apply {
                    setData(overriderHostInUriForAtlassianDomain(uri))
                }
            else -> null
        }
    }

    private fun overriderHostInUriForAtlassianDomain(uri: Uri): Uri {
        val host = uri.pathSegments[SHORT_LINKS_HOST_SEGMENT_INDEX]
        return Uri.parse("https://$host.atlassian.net")
    }

    private fun isAlertDetailsDeeplink(uri: Uri): Boolean {
        // Size must exceed 3 so that index 3 exists before getAlertId reads it; /jira/ops/alerts
        // alone has three segments and fails.
        return uri.pathSegments.contains(JIRA) &&
            uri.pathSegments.contains(OPSGENIE) &&
            uri.pathSegments.contains(ALERTS) && uri.pathSegments.size > ALERT_ID_SEGMENT_INDEX
    }

    /**
     * Exactly three segments with "a" first; the two-segment /a/<sub-domain> list link fails the
     * count check.
     */
    private fun isAlertDetailsShortDeeplink(uri: Uri): Boolean =
        uri.pathSegments.size == SHORT_LINKS_SEGMENTS_COUNT &&
            uri.pathSegments[0] == ALERT_SHORT_PREFIX &&
            isHostName(uri.pathSegments[SHORT_LINKS_HOST_SEGMENT_INDEX])

    fun getAlertId(uri: Uri): String =
        uri.pathSegments[ALERT_ID_SEGMENT_INDEX]

    fun getAlertIdShort(uri: Uri): String =
        uri.pathSegments[ALERT_ID_SEGMENT_INDEX_SHORT]

    companion object {
        private const val OPSGENIE = "ops"
        private const val JIRA = "jira"
        private const val ALERTS = "alerts"

        private const val ALERT_SHORT_PREFIX = "a"

        /**
         * Index of the sub-domain in the short form, read both by the check and by the host
         * rewrite.
         */
        private const val SHORT_LINKS_HOST_SEGMENT_INDEX = 1

        private const val SHORT_LINKS_SEGMENTS_COUNT = 3

        // a/<sub-domain>/<alert-id>
        private const val ALERT_ID_SEGMENT_INDEX_SHORT = 2

        // atlassian.net/jira/ops/alerts/<alert-id>
        private const val ALERT_ID_SEGMENT_INDEX = 3
    }
}
