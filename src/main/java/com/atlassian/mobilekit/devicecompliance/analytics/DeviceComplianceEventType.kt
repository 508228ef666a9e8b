package com.atlassian.mobilekit.devicecompliance.analytics

/**
 *  Represents the type of the event. Type of event determines the data captured and way it is interpreted.
 */
enum class DeviceComplianceEventType {
    SCREEN,
    UI,
    /**
     * TRACK events are never sent; the analytics class only logs them.
     */
    TRACK,
    OPERATIONAL
}
