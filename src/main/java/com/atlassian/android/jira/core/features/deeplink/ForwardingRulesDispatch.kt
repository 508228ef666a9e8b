package com.atlassian.android.jira.core.features.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.features.deeplink.DispatchOption
import javax.inject.Inject

/**
 * A [DispatchOption] for handling the Jira short deep links to direct end user to Forwarding rules screen.
 */
class ForwardingRulesDispatch @Inject constructor() : DispatchOption {
    companion object {
        private const val SHORT_LINKS_SEGMENTS_COUNT = 3
        private const val SHORT_LINKS_HOST_SEGMENT_INDEX = 2
        private const val R = "r"
        private const val F = "f"
    }

    override fun handleIntent(context: Context, intent: Intent): Intent? {
        // Throws IllegalArgumentException when the intent carries no data URI.
        val uri = requireNotNull(intent.data)

        return if (uri.isForwardingRulesShortDeepLink()) {
            MainActivity.getForwardingRulesIntent(context).apply {
                data = uri.overrideHostInUriForAtlassianDomain()
            }
        } else {
            null
        }
    }

    private fun Uri.overrideHostInUriForAtlassianDomain(): Uri? {
        return Uri.parse("https://${pathSegments[SHORT_LINKS_HOST_SEGMENT_INDEX]}.atlassian.net")
    }

    /**
     * Matches only the exact path f/r/<site>. Extra or missing segments are rejected, so a site
     * segment is always present, and it must be a host name.
     */
    private fun Uri.isForwardingRulesShortDeepLink(): Boolean {
        return pathSegments.size == SHORT_LINKS_SEGMENTS_COUNT &&
            pathSegments[0] == F &&
            pathSegments[1] == R &&
            isHostName(pathSegments[SHORT_LINKS_HOST_SEGMENT_INDEX])
    }
}
