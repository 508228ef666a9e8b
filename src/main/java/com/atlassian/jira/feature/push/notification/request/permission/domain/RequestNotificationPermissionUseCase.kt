package com.atlassian.jira.feature.push.notification.request.permission.domain

/**
 * Whether the app asks the user to let it post notifications, as the main screen takes it.
 */
interface RequestNotificationPermissionUseCase
