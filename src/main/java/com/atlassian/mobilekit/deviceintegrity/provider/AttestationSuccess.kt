/*
 * Holds a successful attestation token with its package name and timestamp in milliseconds.
 */
package com.atlassian.mobilekit.deviceintegrity.provider

internal data class AttestationSuccess(val attestation: String, val packageName: String, val timestampInMillis: Long) : AttestationResult()
