/*
 * Four analytics event categories; each FeedbackEvent subtype fixes one when it is constructed.
 */
package com.atlassian.mobilekit.module.feedback.analytics

internal enum class EventType {
    SCREEN, UI, TRACK, OPERATIONAL
}
