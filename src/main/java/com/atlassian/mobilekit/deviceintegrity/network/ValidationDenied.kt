/*
 * Result for a 403 reply, carrying the advice strings parsed from its error body.
 */
package com.atlassian.mobilekit.deviceintegrity.network

internal data class ValidationDenied(val advice: List<String>) : ValidationResult()
