package com.atlassian.jira.jsm.ops.notification

/**
 * Carries out the actions of an operations notification for an account.
 */
interface OpsNotificationActionHelper
