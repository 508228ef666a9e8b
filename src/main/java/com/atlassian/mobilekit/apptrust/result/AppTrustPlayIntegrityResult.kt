/*
 * Each failure case keeps a message from the service or the exception. IntegrityTokenProvider
 * chooses the case from the Play error code, and folds unmapped codes and other exceptions into
 * FailureUnknown.
 */
package com.atlassian.mobilekit.apptrust.result

/**
 * The outcome of asking the device's integrity service for a token.
 */
sealed class AppTrustPlayIntegrityResult

data class AppTrustPlayIntegritySuccess(val integrityToken: String) : AppTrustPlayIntegrityResult()

/**
 * Used when Play services are either missing or too old.
 */
data class AppTrustPlayIntegrityPlayServiceUnavailable(val errorMessage: String) : AppTrustPlayIntegrityResult()

/**
 * Used when the Play Store is missing or has no account.
 */
data class AppTrustPlayIntegrityPlayStoreUnavailable(val errorMessage: String) : AppTrustPlayIntegrityResult()

data class AppTrustPlayIntegrityPlayStoreOutdated(val errorMessage: String) : AppTrustPlayIntegrityResult()

data class AppTrustPlayIntegrityNetworkError(val errorMessage: String) : AppTrustPlayIntegrityResult()

data class AppTrustPlayIntegrityFailureUnknown(val errorMessage: String) : AppTrustPlayIntegrityResult()
