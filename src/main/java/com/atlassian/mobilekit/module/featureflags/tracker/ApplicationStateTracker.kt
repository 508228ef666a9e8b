package com.atlassian.mobilekit.module.featureflags.tracker

/**
 * Interface for application lifecycle state tracker. It tells
 * whether the application is in foreground or background.
 */
internal interface ApplicationStateTracker {
    /**
     * Read-only view; the tracker updates it from process lifecycle callbacks.
     */
    val applicationState: ApplicationState
}
