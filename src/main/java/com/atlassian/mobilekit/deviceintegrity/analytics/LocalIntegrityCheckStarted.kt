/*
 * Analytics subject id sent when the local integrity check begins.
 */
package com.atlassian.mobilekit.deviceintegrity.analytics

public object LocalIntegrityCheckStarted : DeviceIntegrityActionSubjectId("localIntegrityCheckStarted")
