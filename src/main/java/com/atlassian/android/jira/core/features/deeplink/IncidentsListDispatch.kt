package com.atlassian.android.jira.core.features.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.features.deeplink.DispatchOption
import javax.inject.Inject

/**
 * A [DispatchOption] for handling the Jira short deep links to direct end user to incidents list screen.
 */
internal class IncidentsListDispatch @Inject constructor() : DispatchOption {

    companion object {
        private const val SHORT_LINKS_SEGMENTS_COUNT = 2
        private const val SHORT_LINKS_HOST_SEGMENT_INDEX = 1
        private const val I = "i"
    }

    override fun handleIntent(context: Context, intent: Intent): Intent? {
        // Throws IllegalArgumentException when the intent has no data URI.
        val uri = requireNotNull(intent.data)

        return if (uri.isIncidentListShortDeepLink()) {
            MainActivity.getIncidentsListIntent(context).apply {
                data = uri.overrideHostInUriForAtlassianDomain()
            }
        } else null
    }

    private fun Uri.overrideHostInUriForAtlassianDomain(): Uri {
        return Uri.parse("https://${pathSegments[SHORT_LINKS_HOST_SEGMENT_INDEX]}.atlassian.net")
    }

    /**
     * Matches only the exact path i/<site>, where the site is a host name.
     */
    private fun Uri.isIncidentListShortDeepLink(): Boolean {
        return pathSegments.size == SHORT_LINKS_SEGMENTS_COUNT && pathSegments[0] == I &&
            isHostName(pathSegments[SHORT_LINKS_HOST_SEGMENT_INDEX])
    }
}
