package com.atlassian.mobilekit.module.authentication.openid

import android.content.Context
import android.net.Uri
import android.util.Base64
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig
import com.atlassian.mobilekit.module.authentication.tokens.LoginWithSignUp
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType
import com.google.gson.Gson
import java.security.MessageDigest
import java.security.SecureRandom

private const val URL_SAFE_FLAGS = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING

private fun randomUrlSafeString(bytes: Int): String =
    Base64.encodeToString(ByteArray(bytes).also { SecureRandom().nextBytes(it) }, URL_SAFE_FLAGS)

object OpenIDUtils {
    /** A new unguessable OAuth state: it ties the browser's answer to the sign-in that asked. */
    fun generateRandomState(): String = randomUrlSafeString(STATE_BYTES)

    private const val STATE_BYTES = 16
}

/** A PKCE code verifier and its S256 challenge (RFC 7636). */
internal class CodeVerifierUtils {
    val codeVerifier: String = randomUrlSafeString(VERIFIER_BYTES)

    fun generateCodeChallenge(): String =
        Base64.encodeToString(
            MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.US_ASCII)),
            URL_SAFE_FLAGS
        )

    private companion object {
        const val VERIFIER_BYTES = 32
    }
}

/** How the sign-in page presents itself, sent to it as a base64 JSON "display" value. */
internal data class LoginDisplay(
    val flow: String,
    val productId: String,
    val loginHint: String?,
    val softVerifyRequired: Int?,
) {
    fun generateBase64EncodedString(): String =
        Base64.encodeToString(Gson().toJson(this).toByteArray(Charsets.UTF_8), URL_SAFE_FLAGS)
}

/**
 * A sign-in started on a page of its own (a base URI) gets its display there; any other gets it
 * on the authorize request: the login flow, or sign-up when the login offers it.
 */
internal fun Uri.Builder.appendQueryParameterForBaseUri(
    hasBaseUri: Boolean,
    oauthFlowType: OAuthFlowType?,
    productId: String,
    softVerifyRequired: Int?,
): Uri.Builder {
    if (hasBaseUri) return this
    val flow = if (oauthFlowType is LoginWithSignUp) "signup" else "login"
    return appendQueryParameter("display", LoginDisplay(flow, productId, null, softVerifyRequired).generateBase64EncodedString())
}

/** The OpenID Connect login hint and requested authentication level, where given. */
internal fun Uri.Builder.appendQueryParameters(
    hasBaseUri: Boolean,
    loginHint: String?,
    acrValues: String?,
): Uri.Builder = apply {
    loginHint?.let { appendQueryParameter("login_hint", it) }
    acrValues?.let { appendQueryParameter("acr_values", it) }
}

/** The [uri]'s query for a log: values only of the [allowed] keys, the other keys by name. */
internal fun logQueryParams(uri: Uri, allowed: List<String>): String =
    uri.queryParameterNames.joinToString("&") { key ->
        if (key in allowed) "$key=${uri.getQueryParameter(key)}" else key
    }

/**
 * The redirect of a sign-in started from the instant app: the configured instant app redirect, or
 * the app's own redirect where none is configured.
 */
internal class InstantAppRedirectUrlBuilder(
    private val tokenConfig: AuthTokenConfig,
    @Suppress("unused") private val context: Context,
) {
    fun build(): String = tokenConfig.oauthInstantAppRedirectUrl ?: tokenConfig.oauthRedirectUrl
}
