package com.atlassian.jira.feature.push.notification.request.permission.domain

/**
 * Whether the app asks the user for the permission to post notifications.
 */
interface RequestNotificationPermissionUseCase
