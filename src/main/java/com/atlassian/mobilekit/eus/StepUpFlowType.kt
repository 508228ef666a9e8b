package com.atlassian.mobilekit.eus

/**
 * Represents the different types of step-up flows that can occur
 * during full-screen EUS interactions.
 *
 * Used to differentiate the event trigger in analytics and to implement
 * specific logic according to each case.
 */
enum class StepUpFlowType(val type: String) {
    /**
     * The type strings, not the constant names, are what analytics events carry.
     */
    APP_FOREGROUND("appForeground"),
    EUS_ERROR("eusError"),
    INITIATED_FROM_SITE_SWITCHER("initiatedFromSiteSwitcher"),
    AUTH_ACCOUNT_UPDATED("authAccountUpdated"),
    USER_CONTEXT_CHANGE("userContextChange")
}
