/*
 * Apdex event kinds, each paired with a fixed string value.
 */
package com.atlassian.mobilekit.module.core.analytics.model

enum class ApdexEventType(val type: String) {
    INITIAL_LOAD("initialLoad"),
    TRANSITION("transition")
}
