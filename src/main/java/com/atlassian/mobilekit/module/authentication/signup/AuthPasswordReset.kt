package com.atlassian.mobilekit.module.authentication.signup

import java.net.URL

/**
 * A password reset link: its path holds [PATH].
 */
class AuthPasswordReset(val url: URL) {

    companion object {
        private const val PATH = "login/changepassword"

        @JvmStatic
        fun matchesAuthPasswordReset(url: String): Boolean = matchesPath(url, PATH)
    }
}
