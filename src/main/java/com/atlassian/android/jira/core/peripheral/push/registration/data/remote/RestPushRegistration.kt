package com.atlassian.android.jira.core.peripheral.push.registration.data.remote

/**
 * The server's answer to a device registration: the id under which the device is registered.
 */
data class RestPushRegistration(val registrationId: String?)
