/*
 * The flag sits in a companion object, so every instance shares it, and only a new process clears
 * it.
 */
package com.atlassian.jira.feature.push.notification.impl.registration.domain

import com.atlassian.jira.feature.push.notification.registration.domain.PushReRegistrationPrefs
import javax.inject.Inject

/**
 * Push registration is renewed once each time the app's process starts.
 */
class PushReRegistrationPrefsImpl @Inject constructor() : PushReRegistrationPrefs {

    override val isReRegistrationRequiredOnAppStart: Boolean
        get() = !reRegisteredSinceProcessStart

    override fun setReRegisteredOnAppStart() {
        reRegisteredSinceProcessStart = true
    }

    private companion object {
        @Volatile
        var reRegisteredSinceProcessStart = false
    }
}
