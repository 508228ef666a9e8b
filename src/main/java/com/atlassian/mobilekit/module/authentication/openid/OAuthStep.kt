package com.atlassian.mobilekit.module.authentication.openid

import android.net.Uri
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceEnvironment
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth

/** What the browser sign-in screen does next. */
sealed class OAuthStep

/** Open [startUri] in a browser of [deviceBrowsers]; [codeVerifier] proves the code later. */
data class OAuthStart(
    val startUri: Uri,
    val codeVerifier: String,
    val deviceBrowsers: DeviceBrowsers,
) : OAuthStep()

data object OAuthFetchingTokens : OAuthStep()

data object OAuthAppTrustStarted : OAuthStep()

data class OAuthStartComplianceVerification(
    val accountId: String,
    val devicePolicyEnv: DeviceComplianceEnvironment,
    val authHeaders: Map<String, String>,
    val deviceComplianceModuleApi: DeviceComplianceModuleApi,
) : OAuthStep()

/** The sign-in finished with [tokens]. */
data class OAuthComplete(val tokens: AuthTokenOAuth) : OAuthStep()

data object OAuthCanceled : OAuthStep()

data class OAuthErrorOccurred(val error: TokenError) : OAuthStep()

data object OAuthNoOp : OAuthStep()
