package com.atlassian.mobilekit.module.engagekit.uistate

/**
 * Holds the one tracker of the app's activities that engagekit can present on.
 */
internal object EngagekitActivityProvider {
    val uiActivityTracker = UIActivityTracker()
}
