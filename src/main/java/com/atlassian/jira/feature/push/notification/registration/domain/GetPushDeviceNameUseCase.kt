package com.atlassian.jira.feature.push.notification.registration.domain

/**
 * The name under which this device is registered for push.
 */
interface GetPushDeviceNameUseCase {

    fun execute(): String
}
