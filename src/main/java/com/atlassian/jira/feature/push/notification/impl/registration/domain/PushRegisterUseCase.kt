package com.atlassian.jira.feature.push.notification.impl.registration.domain

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.app.BuildConfig
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthInterceptorFactory
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.BaseUrlBuilder
import com.atlassian.android.jira.core.peripheral.push.registration.data.remote.RestPushNotificationClient
import com.atlassian.jira.feature.push.notification.registration.domain.GetPushDeviceNameUseCase
import java.io.IOException
import javax.inject.Inject

/**
 * The device type and build every push registration call names.
 */
internal const val PUSH_DEVICE_TYPE = "android"

internal val PUSH_BUILD: String = BuildConfig.LOGIN_BUILD_MODE.toString()

/**
 * Registers this device's push token, under the device's name, at the account's site with the
 * account's credentials, and returns the id the site gives the registration.
 */
class PushRegisterUseCase @Inject constructor(
    private val restClientFactory: RestPushNotificationClient.Factory,
    private val authInterceptorFactory: AuthInterceptorFactory,
    private val urlBuilder: BaseUrlBuilder,
    private val getPushDeviceNameUseCase: GetPushDeviceNameUseCase
) {

    @Throws(IOException::class)
    fun execute(account: Account, token: String): String {
        val interceptor = authInterceptorFactory.createInterceptor(account)
        val client = restClientFactory.newClient(urlBuilder.buildBaseUrl(account).toString(), interceptor)

        return client.register(
            deviceType = PUSH_DEVICE_TYPE,
            build = PUSH_BUILD,
            token = token,
            deviceName = getPushDeviceNameUseCase.execute()
        )
    }
}
