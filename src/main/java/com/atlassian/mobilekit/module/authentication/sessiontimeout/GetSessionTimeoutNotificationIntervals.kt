/*
 * A non-suspending operator that returns a list of Interval values, which may be empty.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

interface GetSessionTimeoutNotificationIntervals {
    operator fun invoke(): List<Interval>
}
