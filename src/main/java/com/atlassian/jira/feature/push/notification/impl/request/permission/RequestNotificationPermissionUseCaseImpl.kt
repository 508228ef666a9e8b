/*
 * Binds RequestNotificationPermissionUseCase for injection through a no-argument constructor; the
 * class adds no members of its own.
 */
package com.atlassian.jira.feature.push.notification.impl.request.permission

import com.atlassian.jira.feature.push.notification.request.permission.domain.RequestNotificationPermissionUseCase
import javax.inject.Inject

class RequestNotificationPermissionUseCaseImpl @Inject constructor() : RequestNotificationPermissionUseCase
