package com.atlassian.mobilekit.module.authentication

/**
 * The claims of an OAuth access token that the account reads besides [Jwt]'s: its scopes, space
 * separated.
 */
internal class OAuthAccessJwt : Jwt() {

    var scope: String? = null
        private set
}
