package com.atlassian.jira.feature.push.notification.registration.domain

/**
 * Renames this device in the push registrations of the signed-in accounts.
 */
interface UpdatePushDeviceNameUseCase {

    suspend fun execute(deviceName: String)
}
