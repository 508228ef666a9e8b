package com.atlassian.mobilekit.devicecompliance.events.framework

/**
 * Identifies the different Compliance Events regardless of their type
 */
enum class EventId {
    /**
     * Declaration order fixes ordinal() and the enum's natural ordering; reordering changes both.
     */
    INSTANT_APP,
    BAD_STORAGE,
    STALE_POLICY,
    DEVICE_INTEGRITY,
    MIN_OS,
    LOCAL_AUTH,
    DEVICE_ENCRYPTION
}
