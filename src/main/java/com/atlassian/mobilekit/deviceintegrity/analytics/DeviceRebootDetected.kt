/*
 * Analytics subject id sent when a device reboot is detected.
 */
package com.atlassian.mobilekit.deviceintegrity.analytics

public object DeviceRebootDetected : DeviceIntegrityActionSubjectId("deviceRebootDetected")
