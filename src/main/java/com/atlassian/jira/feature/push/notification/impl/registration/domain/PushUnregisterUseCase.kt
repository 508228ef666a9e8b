package com.atlassian.jira.feature.push.notification.impl.registration.domain

import com.atlassian.android.jira.core.peripheral.push.registration.data.remote.RestPushNotificationClient
import java.io.IOException
import javax.inject.Inject

/**
 * Removes a push registration from the site it was made at (its stored rest URL).
 */
class PushUnregisterUseCase @Inject constructor(
    private val restClientFactory: RestPushNotificationClient.Factory
) {

    @Throws(IOException::class)
    fun execute(restUrl: String, registrationId: String) {
        restClientFactory.newClient(restUrl).unregister(
            registrationId = registrationId,
            deviceType = PUSH_DEVICE_TYPE,
            build = PUSH_BUILD
        )
    }
}
