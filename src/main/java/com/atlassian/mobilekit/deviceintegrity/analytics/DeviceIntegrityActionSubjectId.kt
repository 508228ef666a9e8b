package com.atlassian.mobilekit.deviceintegrity.analytics

/**
 * Represents the id of the element that the device integrity action was performed on
 */
public sealed class DeviceIntegrityActionSubjectId(public val subjectId: String)
