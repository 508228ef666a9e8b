/*
 * Analytics subject id for a remote integrity check that ended in error.
 */
package com.atlassian.mobilekit.deviceintegrity.analytics

public object RemoteIntegrityErrorActionSubjectId : DeviceIntegrityActionSubjectId("remoteIntegrityError")
