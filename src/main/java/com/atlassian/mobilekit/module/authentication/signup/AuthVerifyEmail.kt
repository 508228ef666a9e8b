/*
 * Models a verify email link whose token is read at construction, and holds the path and query
 * helpers that the package's link classes share.
 */
package com.atlassian.mobilekit.module.authentication.signup

import java.net.URL

/**
 * A verify email link: its path holds [PATH], its query the one-time [token].
 * A link without a token throws [AuthVerifyEmailException].
 */
class AuthVerifyEmail(val url: URL) {

    val token: String = queryParameter(url, TOKEN_PARAMETER)
        ?: throw AuthVerifyEmailException("Missing token in verify email link")

    companion object {
        private const val PATH = "verify-email"
        private const val TOKEN_PARAMETER = "token"

        @JvmStatic
        fun matchesAuthVerifyEmail(url: String): Boolean = matchesPath(url, PATH)
    }
}

class AuthVerifyEmailException(message: String) : Exception(message)

internal fun matchesPath(url: String, path: String): Boolean =
    try {
        /**
         * A substring test on the path; a malformed string gives false instead of throwing.
         */
        URL(url).path.contains(path)
    } catch (e: java.net.MalformedURLException) {
        false
    }

/**
 * Returns the first pair with this exact name and a non-empty value, URL-decoded:
 * "token=&token=a%2Bb" gives "a+b", and a link with no query gives null.
 */
internal fun queryParameter(url: URL, name: String): String? =
    url.query?.split("&")
        ?.map { it.split("=", limit = 2) }
        ?.firstOrNull { it[0] == name && it.size == 2 && it[1].isNotEmpty() }
        ?.let { java.net.URLDecoder.decode(it[1], "UTF-8") }
