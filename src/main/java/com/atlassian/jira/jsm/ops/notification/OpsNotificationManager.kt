package com.atlassian.jira.jsm.ops.notification

/**
 * Shows an account's operations notifications.
 */
interface OpsNotificationManager
