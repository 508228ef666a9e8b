package com.atlassian.mobilekit.module.authentication.config.model

import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import kotlinx.parcelize.Parcelize

/**
 * One identity domain the app may sign in to: its hosts, the suffixes of its pages and the OAuth
 * client that signs in there. [domainSuffix] starts with "." or ":" and follows the fixed
 * [subdomain], so "id" and ".example.com" make the host "id.example.com". Exactly one entry of
 * a config is [external], the one users sign in to by default.
 */
@Parcelize
data class DomainEntry(
    val name: String,
    val authEnvironment: AuthEnvironment,
    val external: Boolean,
    val domainSuffix: String,
    val subdomain: String,
    val loginSuffix: String,
    val loginWithMicrosoftSuffix: String,
    val loginWithGoogleSuffix: String,
    val loginWithAppleSuffix: String,
    val loginWithSlackSuffix: String,
    val signUpSuffix: String,
    val restSuffix: String?,
    val apiPrivateHost: String,
    val cookieNames: List<String>,
    val cnasHost: String,
    val cnasSuffix: String,
    val cnasRestEndPoint: String,
    val provisioningDomain: String,
    val oauthHost: String,
    val oAuthRestEndPoint: String,
    val audience: String,
    val oauthClientId: String,
    val useHttp: Boolean = false,
) : Parcelable {
    private val scheme: String get() = if (useHttp) "http" else "https"

    /** The identity host, the fixed subdomain before the domain suffix. */
    val hostnameWithFixedSubDomain: String get() = subdomain + domainSuffix

    /** Where OAuth tokens are fetched, refreshed and revoked. */
    val oauthRestEndpoint: String get() = "$scheme://$oauthHost$oAuthRestEndPoint"

    /** The page the browser is sent to for signing in. */
    val oAuthAuthorizeEndPoint: String get() = "$scheme://$oauthHost/authorize"
}
