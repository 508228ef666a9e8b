package com.atlassian.jira.feature.push.notification.smartexperiences.domain

/**
 * Suggested replies to a notification.
 */
interface NotificationSmartRepliesUseCase
