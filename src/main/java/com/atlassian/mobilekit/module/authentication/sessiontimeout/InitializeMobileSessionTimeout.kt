/*
 * This initialization step schedules session timeout notifications only when the session timeout
 * feature is enabled, and does nothing otherwise.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.initialize.Initialize

class InitializeMobileSessionTimeout(
    private val scheduleSessionTimeoutNotifications: ScheduleSessionTimeoutNotifications,
    private val sessionTimeoutFeature: SessionTimeoutFeature,
) : Initialize {
    override suspend fun invoke() {
        if (sessionTimeoutFeature.isEnabled) {
            scheduleSessionTimeoutNotifications()
        }
    }
}
