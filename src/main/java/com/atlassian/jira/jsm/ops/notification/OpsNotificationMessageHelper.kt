package com.atlassian.jira.jsm.ops.notification

/**
 * Reads the operations notifications received for an account.
 */
interface OpsNotificationMessageHelper
