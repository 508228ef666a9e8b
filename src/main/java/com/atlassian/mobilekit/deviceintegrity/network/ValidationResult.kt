package com.atlassian.mobilekit.deviceintegrity.network

/**
 * The outcome of one validation call: success, denied with the server's advice, or failed.
 */
internal sealed class ValidationResult
