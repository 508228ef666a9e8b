/*
 * Action names sent as the action string of UI and operational events.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

enum class LocalAuthAction(
    val actionName: String
) {
    /**
     * Used by the screen-view and API-call events in GASLocalAuthEvent.
     */
    NONE_ACTION("none"),
    CLICKED("clicked"),
    SUCCESS("success"),
    FAILED("failed"),
    CANCELED("canceled"),
    SHOWN("shown")
}
