package com.atlassian.jira.feature.push.notification

import javax.inject.Inject

/**
 * The flags of the notifications feature.
 */
class NotificationsFeatureFlagsConfig @Inject constructor()
