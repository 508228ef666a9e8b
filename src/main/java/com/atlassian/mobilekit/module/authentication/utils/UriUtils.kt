/*
 * Turns a host string into a URL. It trims the input, strips any leading scheme and www prefixes,
 * and then prepends http or https.
 */
package com.atlassian.mobilekit.module.authentication.utils

import java.util.regex.Pattern

internal object UriUtils {

    private val PROTOCOL_REGEX = Pattern.compile("^(\\w+://)*(www\\.)*")

    private const val HTTPS_PROTOCOL = "https://"
    private const val HTTP_PROTOCOL = "http://"

    fun prependHttps(hostname: String): String {
        val prefix =
            if (hostname.trim().length >= HTTP_PROTOCOL.length &&
                hostname.trim().substring(0, HTTP_PROTOCOL.length).equals(HTTP_PROTOCOL, true)
            ) {
                HTTP_PROTOCOL
            } else {
                HTTPS_PROTOCOL
            }
        return "$prefix${stripProtocol(hostname.trim())}"
    }

    private fun stripProtocol(hostname: String): String {
        val matcher = PROTOCOL_REGEX.matcher(hostname)
        // The pattern can match an empty string, so find() succeeds at index 0 even when there is
        // no scheme, and then nothing is removed.
        return if (matcher.find()) hostname.substring(matcher.end()) else hostname
    }
}
