package com.atlassian.mobilekit.fabric.analytics

/**
 * Selects which AnalyticsContextProvider context AnalyticsTracker logs the event through.
 */
enum class EventType {
    /**
     * uiEvent: logged through the UI context.
     */
    UI,

    /**
     * operationalEvent: track when an unexpected or abnormal event happens
     * Example: HTTP error, UI problem or a specific connection issue, etc.
     */
    OPS,

    /**
     * trackEvent: logged through the track context.
     */
    TRACK
}
