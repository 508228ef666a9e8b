package com.atlassian.jira.feature.push.notification.request.permission.presentation

/**
 * Asks the user to let the app post notifications, as the main screen takes it.
 */
interface RequestNotificationPermissionProvider
