/*
 * Declares the server side of app trust: getChallenge fetches a nonce for an environment, and
 * getAppTrustToken exchanges that nonce and its integrity token, together with the package name
 * and OAuth client id, for a signed token. Both return results whose failure case carries an
 * AppTrustAPIError, and logging is off unless asked for.
 */
package com.atlassian.mobilekit.apptrust.datasource

import com.atlassian.mobilekit.apptrust.AppTrustEnvironment
import com.atlassian.mobilekit.apptrust.result.AppTrustChallengeResult
import com.atlassian.mobilekit.apptrust.result.AppTrustTokenValidationResult

interface AppTrustDataSourceApi {
    suspend fun getChallenge(
        environment: AppTrustEnvironment,
        enableLogging: Boolean = false
    ): AppTrustChallengeResult

    suspend fun getAppTrustToken(
        packageName: String,
        nonce: String,
        integrityToken: String,
        environment: AppTrustEnvironment,
        oauthClientId: String,
        enableLogging: Boolean = false
    ): AppTrustTokenValidationResult
}
