package com.atlassian.mobilekit.devicepolicycore.analytics

/**
 * Represents the id of the element that the device policy action was performed on
 */
sealed class DevicePolicyCoreActionSubjectId(val subjectId: String)
