package com.atlassian.mobilekit.devicecompliance.analytics

/**
 * Represents a type of device compliance user action
 */
enum class DeviceComplianceAction(val actionName: String) {
    /**
     * actionName is sent as the action string of UI and operational events.
     */
    CLICKED("clicked"),
    SHOWN("shown"),
    DISMISSED("dismissed"),
    VERIFIED("verified"),
    LEAKED("leaked"),
	NONE("none"),
	SUBMIT("submit"),
	REPORT("report"),
}
