/*
 * Analytics subject id sent when the remote integrity check begins.
 */
package com.atlassian.mobilekit.deviceintegrity.analytics

public object RemoteIntegrityCheckStarted : DeviceIntegrityActionSubjectId("remoteIntegrityCheckStarted")
