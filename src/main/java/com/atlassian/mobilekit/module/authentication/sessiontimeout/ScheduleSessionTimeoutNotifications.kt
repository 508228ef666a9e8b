/*
 * Takes no arguments and returns nothing, so callers use it as a plain function.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

interface ScheduleSessionTimeoutNotifications {
    operator fun invoke()
}
