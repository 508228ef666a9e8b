/*
 * Binds NotificationSmartRepliesUseCase for injection with a no-argument constructor and no
 * members of its own.
 */
package com.atlassian.jira.feature.push.notification.impl.smartexperiences.domain

import com.atlassian.jira.feature.push.notification.smartexperiences.domain.NotificationSmartRepliesUseCase
import javax.inject.Inject

class NotificationSmartRepliesUseCaseImpl @Inject constructor() : NotificationSmartRepliesUseCase
