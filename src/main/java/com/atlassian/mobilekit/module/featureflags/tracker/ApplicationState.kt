package com.atlassian.mobilekit.module.featureflags.tracker

/**
 * Defines the state of application - is it in foreground or
 * background.
 */
enum class ApplicationState {
    FOREGROUND,
    /**
     * Reported whenever the process lifecycle is below STARTED.
     */
    BACKGROUND
}
