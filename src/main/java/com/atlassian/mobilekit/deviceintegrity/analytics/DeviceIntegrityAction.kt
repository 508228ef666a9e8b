package com.atlassian.mobilekit.deviceintegrity.analytics

/**
 * Contains all the actions that we use across Integrity library
 */
public enum class DeviceIntegrityAction(public val actionName: String) {
    /**
     * actionName, not the enum constant's name, is the string logged as the event action.
     */
    NONE("none"), REPORT("report"), SHOWN("shown"), REQUEST("request")
}
