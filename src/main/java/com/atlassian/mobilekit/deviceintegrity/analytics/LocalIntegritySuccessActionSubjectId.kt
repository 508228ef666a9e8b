/*
 * Analytics subject id for a local check that passed the device.
 */
package com.atlassian.mobilekit.deviceintegrity.analytics

public object LocalIntegritySuccessActionSubjectId : DeviceIntegrityActionSubjectId("localIntegritySuccess")
