/*
 * Singleton ValidationResult for a validation call that succeeded.
 */
package com.atlassian.mobilekit.deviceintegrity.network

internal object ValidationSuccess : ValidationResult()
