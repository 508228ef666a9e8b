package com.atlassian.mobilekit.deviceintegrity.analytics

// Kind of analytics event; decides how the event gets tracked.
public enum class DeviceIntegrityEventType {
    /**
     * TRACK events are logged locally and never sent.
     */
    SCREEN, UI, TRACK, OPERATIONAL
}
