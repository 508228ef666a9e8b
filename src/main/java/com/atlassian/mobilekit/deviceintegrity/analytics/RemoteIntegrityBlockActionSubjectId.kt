/*
 * Analytics subject id for a remote check that blocked the device.
 */
package com.atlassian.mobilekit.deviceintegrity.analytics

public object RemoteIntegrityBlockActionSubjectId : DeviceIntegrityActionSubjectId("remoteIntegrityBlock")
