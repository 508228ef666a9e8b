package com.atlassian.mobilekit.module.authentication.signup

import java.net.URL

/**
 * An invitation link: its path holds [PATH], its query the invitation's [signature] and the page
 * it continues to ([continueURL]); [email] is filled in once the invitation is looked up. A link
 * without either throws [AuthInviteException].
 */
data class AuthInvitation(val url: URL, val email: String? = null) {

    val signature: String = queryParameter(url, SIGNATURE_PARAMETER)
        ?: throw AuthInviteException("Missing signature in invitation link")

    val continueURL: URL = queryParameter(url, CONTINUE_PARAMETER)?.let { URL(it) }
        ?: throw AuthInviteException("Missing continue url in invitation link")

    companion object {
        private const val PATH = "invite"
        private const val SIGNATURE_PARAMETER = "signature"
        private const val CONTINUE_PARAMETER = "continue"

        @JvmStatic
        fun matchesAuthInvite(url: String): Boolean = matchesPath(url, PATH)
    }
}

class AuthInviteException(message: String) : Exception(message)
