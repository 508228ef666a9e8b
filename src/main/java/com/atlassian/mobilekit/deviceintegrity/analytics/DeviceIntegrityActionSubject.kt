/*
 * Fixed action subjects; each value carries the lowercase name sent with events.
 */
package com.atlassian.mobilekit.deviceintegrity.analytics

public enum class DeviceIntegrityActionSubject(public val subjectName: String) {
    ERROR("error"), SUCCESS("success"), BLOCK("block"), NONE("none")
}
