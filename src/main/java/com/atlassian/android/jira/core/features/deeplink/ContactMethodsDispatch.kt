/*
 * Maps a /c/m/<sub-domain> short link to the MainActivity contact-methods intent, replacing its
 * data with an https atlassian.net URI for that sub-domain, and returns null for anything else. It
 * has the same shape as the alert-rules short link and differs only in the first two segments.
 */
package com.atlassian.android.jira.core.features.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.features.deeplink.DispatchOption
import javax.inject.Inject

class ContactMethodsDispatch @Inject constructor() : DispatchOption {

    /**
     * Handles the following:
     *
     * - https://<short-link-host>/c/m/<sub-domain>
     *
     * (Short format)
     */
    override fun handleIntent(context: Context, intent: Intent): Intent? {
        val uri = requireNotNull(intent.data)

        return when {
            isContactMethodsShortDeepLink(uri) ->
                MainActivity.getContactMethodsIntent(context).apply {
                    setData(overrideHostInUriForAtlassianDomain(uri))
                }
            else -> null
        }
    }

    private fun overrideHostInUriForAtlassianDomain(uri: Uri): Uri {
        val host = uri.pathSegments[SHORT_LINKS_HOST_SEGMENT_INDEX]
        return Uri.parse("https://$host.atlassian.net")
    }

    /**
     * The exact count of three is checked before any index is read, and the sub-domain is the
     * third segment.
     */
    private fun isContactMethodsShortDeepLink(uri: Uri): Boolean =
        uri.pathSegments.size == SHORT_LINKS_SEGMENTS_COUNT &&
            uri.pathSegments[0] == CONTACT_METHODS_PREFIX &&
            uri.pathSegments[1] == CONTACT_METHODS_SUFFIX &&
            isHostName(uri.pathSegments[SHORT_LINKS_HOST_SEGMENT_INDEX])

    companion object {
        private const val CONTACT_METHODS_PREFIX = "c"
        private const val CONTACT_METHODS_SUFFIX = "m"

        private const val SHORT_LINKS_HOST_SEGMENT_INDEX = 2

        private const val SHORT_LINKS_SEGMENTS_COUNT = 3
    }
}
