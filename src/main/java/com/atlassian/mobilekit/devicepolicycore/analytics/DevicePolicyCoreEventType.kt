/*
 * Selects how DevicePolicyCoreAnalytics logs an event; TRACK is only logged locally.
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

enum class DevicePolicyCoreEventType {
    SCREEN,
    UI,
    TRACK,
    OPERATIONAL
}
