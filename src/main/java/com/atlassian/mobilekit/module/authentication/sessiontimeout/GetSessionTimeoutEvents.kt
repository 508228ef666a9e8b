/*
 * A non-suspending operator that returns a Flow of SessionTimeoutEvent values to collect.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import kotlinx.coroutines.flow.Flow

interface GetSessionTimeoutEvents {
    operator fun invoke(): Flow<SessionTimeoutEvent>
}
