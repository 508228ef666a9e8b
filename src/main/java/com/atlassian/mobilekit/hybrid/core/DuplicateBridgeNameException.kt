package com.atlassian.mobilekit.hybrid.core

/**
 * Thrown when a bridge is added under a name that another bridge of the same WebView already uses.
 */
class DuplicateBridgeNameException(message: String) : IllegalStateException(message)
