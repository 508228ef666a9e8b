package com.atlassian.android.jira.core.features.notification.channels

/**
 * Brings the notification channels in line with an event (a sign-in, a sign-out, a new locale)
 * when executed.
 */
interface ChannelUseCase {
    fun execute()
}
