package com.atlassian.android.jira.core.features.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.atlassian.android.jira.core.features.jsm.ops.oncall.navigation.WhoIsOnCallTab
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.features.deeplink.DispatchOption
import javax.inject.Inject

/**
 * A [DispatchOption] for handling the Jira short deep links to direct end user to On call schedule tab.
 */
internal class OnCallSchedulesDispatch @Inject constructor() : DispatchOption {

    companion object {
        private const val SHORT_LINKS_SEGMENTS_COUNT = 2
        private const val SHORT_LINKS_HOST_SEGMENT_INDEX = 1
        private const val ON_CALL = "oncall"
    }

    override fun handleIntent(context: Context, intent: Intent): Intent? {
        val uri = requireNotNull(intent.data)

        return if (uri.isOnCallShortDeepLink()) {
            MainActivity.getOnCallIntent(context)
                .putExtra(".EXTRA_ON_CALL_SCREEN_TAB", WhoIsOnCallTab.MyOnCallTimesTab as Parcelable)
                .apply {
                    data = uri.overrideHostInUriForAtlassianDomain()
                }
        } else null
    }

    /**
     * Indexing segment 1 relies on the two-segment check having passed first; any path or query of
     * the incoming link is dropped because the URL is rebuilt from the template.
     */
    private fun Uri.overrideHostInUriForAtlassianDomain(): Uri {
        return Uri.parse("https://${pathSegments[SHORT_LINKS_HOST_SEGMENT_INDEX]}.atlassian.net")
    }

    /**
     * Matches only the exact path oncall/<site>, where the site is a host name.
     */
    private fun Uri.isOnCallShortDeepLink(): Boolean {
        // The size check runs first, so the && chain stops before indexing a shorter segment list.
        return pathSegments.size == SHORT_LINKS_SEGMENTS_COUNT &&
            pathSegments[0] == ON_CALL &&
            isHostName(pathSegments[SHORT_LINKS_HOST_SEGMENT_INDEX])
    }
}
