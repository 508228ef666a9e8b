/*
 * Maps a /n/r/<sub-domain> short link to the MainActivity alert-rules intent, with its data reset
 * to that sub-domain's atlassian.net URI, or returns null. No id is extracted, because the
 * sub-domain is the only variable part.
 */
package com.atlassian.android.jira.core.features.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.features.deeplink.DispatchOption
import javax.inject.Inject

class AlertRulesDispatch @Inject constructor() : DispatchOption {

    /**
     * Handles the following:
     *
     * - https://<short-link-host>/n/r/<sub-domain>
     *
     * (Short format)
     */
    override fun handleIntent(context: Context, intent: Intent): Intent? {
        val uri = requireNotNull(intent.data)

        return when {
            isAlertRulesShortDeepLink(uri) -> MainActivity.getAlertRulesIntent(context).apply {
                setData(overrideHostInUriForAtlassianDomain(uri))
            }
            else -> null
        }
    }

    private fun overrideHostInUriForAtlassianDomain(uri: Uri): Uri {
        val subdomain = uri.pathSegments[SHORT_LINKS_HOST_SEGMENT_INDEX]
        return Uri.parse("https://$subdomain.atlassian.net")
    }

    /**
     * Size is checked first so that the index reads after it stay in range.
     */
    private fun isAlertRulesShortDeepLink(uri: Uri): Boolean =
        uri.pathSegments.size == SHORT_LINKS_SEGMENTS_COUNT &&
            uri.pathSegments[0] == ALERT_RULES_PREFIX &&
            uri.pathSegments[1] == ALERT_RULES_SUFFIX &&
            isHostName(uri.pathSegments[SHORT_LINKS_HOST_SEGMENT_INDEX])

    companion object {
        private const val ALERT_RULES_PREFIX = "n"
        private const val ALERT_RULES_SUFFIX = "r"

        // The sub-domain is the third segment here, unlike the alert links where it is the second.
        private const val SHORT_LINKS_HOST_SEGMENT_INDEX = 2

        private const val SHORT_LINKS_SEGMENTS_COUNT = 3
    }
}
