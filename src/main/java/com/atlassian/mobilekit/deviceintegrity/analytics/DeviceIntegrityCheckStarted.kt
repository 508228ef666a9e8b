/*
 * Analytics subject id sent when a device integrity check begins.
 */
package com.atlassian.mobilekit.deviceintegrity.analytics

public object DeviceIntegrityCheckStarted : DeviceIntegrityActionSubjectId("deviceIntegrityCheckStarted")
