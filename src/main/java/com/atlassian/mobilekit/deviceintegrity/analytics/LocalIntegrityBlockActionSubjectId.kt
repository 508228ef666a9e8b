/*
 * Analytics subject id for a local check that blocked the device.
 */
package com.atlassian.mobilekit.deviceintegrity.analytics

public object LocalIntegrityBlockActionSubjectId : DeviceIntegrityActionSubjectId("localIntegrityBlock")
