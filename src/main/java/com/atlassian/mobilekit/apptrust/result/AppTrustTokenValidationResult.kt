/*
 * Outcome of exchanging an integrity token: the signed JWT on success, or the API error behind the
 * failure.
 */
package com.atlassian.mobilekit.apptrust.result

sealed class AppTrustTokenValidationResult

data class IntegrityTokenValidationSuccess(val signedJWT: String) : AppTrustTokenValidationResult()

data class IntegrityTokenValidationFailure(val error: AppTrustAPIError) : AppTrustTokenValidationResult()
