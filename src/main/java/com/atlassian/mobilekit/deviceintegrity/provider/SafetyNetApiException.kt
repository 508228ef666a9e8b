/*
 * Failed attestation result with an optional message and status code, and a retriable flag that
 * defaults to false.
 */
package com.atlassian.mobilekit.deviceintegrity.provider

internal data class SafetyNetApiException(
    val message: String?,
    val statusCode: Int? = null,
    val errorRetriable: Boolean = false
) : AttestationResult()
