/*
 * Reads kotlinx-datetime's system clock afresh on every now() call, with nothing cached, so
 * results follow the system time.
 */
package com.atlassian.android.jira.core.presentation.utils.datetime

import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * The system clock.
 */
class DefaultDateTimeProvider : DateTimeProvider {

    override fun now(): Instant = Clock.System.now()
}
