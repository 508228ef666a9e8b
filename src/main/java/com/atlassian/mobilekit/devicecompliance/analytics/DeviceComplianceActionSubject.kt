package com.atlassian.mobilekit.devicecompliance.analytics

/**
 * Represents the item that device compliance user action was performed on
 */
enum class DeviceComplianceActionSubject(val subjectName: String) {
    /**
     * subjectName pairs with the action name in UI and operational events.
     */
    BUTTON("button"),
    ERROR("error"),
	SCREEN("screen"),
    DEVICE_COMPLIANCE("deviceCompliance"),
    DATA("data"),
	NONE("none"),
	REPORT("report"),
}
