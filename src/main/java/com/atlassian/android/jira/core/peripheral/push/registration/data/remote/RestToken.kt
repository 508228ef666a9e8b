package com.atlassian.android.jira.core.peripheral.push.registration.data.remote

/**
 * Body of a device registration: the push token the server sends notifications to, and the name
 * the device is listed under.
 */
data class RestToken(val token: String, val deviceName: String)
