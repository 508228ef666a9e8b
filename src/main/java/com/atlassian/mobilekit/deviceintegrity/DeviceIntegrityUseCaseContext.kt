/*
 * Carries the screen name identifying where an integrity check runs.
 */
package com.atlassian.mobilekit.deviceintegrity

data class DeviceIntegrityUseCaseContext(val screenName: String)
