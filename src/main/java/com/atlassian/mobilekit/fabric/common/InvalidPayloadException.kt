package com.atlassian.mobilekit.fabric.common

/**
 * Thrown when a service answers successfully but with a payload that can't be used.
 */
class InvalidPayloadException(message: String) : Exception(message)
