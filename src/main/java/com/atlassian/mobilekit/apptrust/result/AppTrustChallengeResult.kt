/*
 * Outcome of fetching a challenge: a nonce on success, or the AppTrustAPIError describing the
 * failure.
 */
package com.atlassian.mobilekit.apptrust.result

sealed class AppTrustChallengeResult

data class ChallengeSuccess(val nonce: String) : AppTrustChallengeResult()

data class ChallengeFailure(val error: AppTrustAPIError) : AppTrustChallengeResult()
