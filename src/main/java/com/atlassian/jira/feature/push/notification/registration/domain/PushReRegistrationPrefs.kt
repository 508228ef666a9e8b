package com.atlassian.jira.feature.push.notification.registration.domain

/**
 * Whether the device's push registration is to be renewed when the app starts.
 */
interface PushReRegistrationPrefs {

    val isReRegistrationRequiredOnAppStart: Boolean

    fun setReRegisteredOnAppStart()
}
