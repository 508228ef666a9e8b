package com.atlassian.jira.feature.push.notification.registration.domain

/**
 * The id under which this device is registered for push.
 */
interface GetPushRegistrationIdUseCase
