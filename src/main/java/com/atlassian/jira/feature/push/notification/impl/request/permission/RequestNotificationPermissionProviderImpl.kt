/*
 * Binds RequestNotificationPermissionProvider for injection with a no-argument constructor and no
 * members of its own.
 */
package com.atlassian.jira.feature.push.notification.impl.request.permission

import com.atlassian.jira.feature.push.notification.request.permission.presentation.RequestNotificationPermissionProvider
import javax.inject.Inject

class RequestNotificationPermissionProviderImpl @Inject constructor() : RequestNotificationPermissionProvider
