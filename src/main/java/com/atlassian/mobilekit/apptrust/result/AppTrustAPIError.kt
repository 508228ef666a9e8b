package com.atlassian.mobilekit.apptrust.result

/**
 * A failed app trust call; a retriable error may succeed when tried again later.
 */
data class AppTrustAPIError(
    val errorType: Type,
    val errorMessage: String,
    val errorCode: Int? = null,
    override val cause: Throwable? = null,
    val errorRetriable: Boolean = false,
    val suppressAnalytics: Boolean = false
) : Exception(errorMessage, cause) {

    enum class Type {
        UNKNOWN_ERROR,
        NO_CONNECTIVITY,
        TIMEOUT,
        IO_ERROR,
        WRONG_CREDENTIALS,
        APP_TRUST_VALIDATION_FAILED,
        APP_TRUST_BAD_REQUEST,
        APP_TRUST_PLAY_SERVICE_UNAVAILABLE,
        APP_TRUST_PLAY_STORE_NOT_FOUND,
        APP_TRUST_PLAY_STORE_OUTDATED
    }
}
