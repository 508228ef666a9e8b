package com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults

/**
 * Tag for this file's log output.
 */
private const val LOG_TAG = "DefaultPushRegistrations"
