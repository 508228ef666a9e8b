package com.atlassian.jira.feature.push.notification.request.permission.presentation

/**
 * The prompt that asks the user for the permission to post notifications.
 */
interface RequestNotificationPermissionProvider
