/*
 * Chooses the tracker builder used in EUSStepUpAnalytics: ui() or operational().
 */
package com.atlassian.mobilekit.eus.analytics

enum class EUSStepUpEventType {
    UI,
    OPERATIONAL,
}
