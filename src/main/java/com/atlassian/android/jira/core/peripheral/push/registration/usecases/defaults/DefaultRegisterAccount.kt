package com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.app.BuildConfig
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthInterceptorFactory
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.BaseUrlBuilder
import com.atlassian.android.jira.core.peripheral.push.registration.PushRegistrationAnalytics
import com.atlassian.android.jira.core.peripheral.push.registration.RegistrationReason
import com.atlassian.android.jira.core.peripheral.push.registration.UnregisterReason
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistration
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepository
import com.atlassian.android.jira.core.peripheral.push.registration.data.remote.RestPushNotificationClient
import com.atlassian.android.jira.core.peripheral.push.registration.token.TokenProvider
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.RegisterAccount
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.TokenNotAvailableException
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * Registers this device's push token for one account, unless a clean registration for the same
 * account, site and token already exists. A dirty registration is removed remotely and locally,
 * then replaced.
 */
internal class DefaultRegisterAccount(
    private val pushRegistrationRepository: DbPushRegistrationRepository,
    private val restClientFactory: RestPushNotificationClient.Factory,
    private val tokenProvider: TokenProvider,
    private val analytics: PushRegistrationAnalytics,
    private val authInterceptorFactory: AuthInterceptorFactory,
    private val deviceType: String,
    private val build: String,
    private val urlBuilder: BaseUrlBuilder
) : RegisterAccount {

    /**
     * Fixes the device type to "android" and takes the build value from
     * BuildConfig.LOGIN_BUILD_MODE.
     */
    @Inject constructor(
        repository: DbPushRegistrationRepository,
        restClientFactory: RestPushNotificationClient.Factory,
        tokenProvider: TokenProvider,
        analytics: PushRegistrationAnalytics,
        authInterceptorFactory: AuthInterceptorFactory,
        urlBuilder: BaseUrlBuilder
    ) : this(
        repository,
        restClientFactory,
        tokenProvider,
        analytics,
        authInterceptorFactory,
        "android",
        BuildConfig.LOGIN_BUILD_MODE.toString(),
        urlBuilder
    )

    override fun execute(parameter: Account) {
        // Without a token nothing can be matched or registered, so the exception reaches the
        // caller.
        val token = tokenProvider.token ?: throw TokenNotAvailableException()
        val baseUrl = urlBuilder.buildBaseUrl(parameter).toString()

        // A prefix match on restUrl lets a stored URL that extends the current base URL still
        // count. Only the first match is used; any duplicates are ignored.
        val existingRegistration = pushRegistrationRepository
            .getRegistrations()
            .firstOrNull { registration ->
                registration.userId == parameter.accountId &&
                    registration.restUrl.startsWith(baseUrl) &&
                    registration.token == token
            }

        when {
            // unregister rethrows on failure, so the delete and re-register are skipped and the
            // dirty row stays for a later attempt.
            existingRegistration?.isDirty == true -> {
                unregister(existingRegistration, parameter.cloudId)
                pushRegistrationRepository.delete(existingRegistration.registrationId)
                registerAccount(parameter, token, RegistrationReason.RegistrationDirty)
            }
            // A clean existing registration falls through both branches and nothing happens.
            existingRegistration == null -> {
                registerAccount(parameter, token, RegistrationReason.NotRegistered)
            }
        }
    }

    private fun registerAccount(
        account: Account,
        token: String,
        reason: RegistrationReason
    ) {
        // Failures are only reported to analytics. Nothing is saved, so the next execute finds no
        // match and retries as NotRegistered.
        try {
            val registrationId = register(account, token)
            val newRegistration = DbPushRegistration(
                registrationId = registrationId,
                userId = account.accountId,
                isDirty = false,
                token = token,
                restUrl = urlBuilder.buildBaseUrl(account).toString(),
                lastActivityDate = DateTime.now().toString(),
                privateUrl = account.restUri
            )
            // Saved only after the remote call returned an id, so every local row refers to a
            // completed registration.
            pushRegistrationRepository.save(newRegistration)
            analytics.trackRegistration(reason, account, newRegistration.registrationId)
        } catch (throwable: Throwable) {
            analytics.trackRegistrationFailed(reason, account, throwable)
        }
    }

    private fun register(account: Account, token: String): String {
        val interceptor = authInterceptorFactory.createInterceptor(account)
        val client = restClientFactory.newClient(urlBuilder.buildBaseUrl(account).toString(), interceptor)

        return client.register(
            deviceType = deviceType,
            build = build,
            token = token
        )
    }

    private fun unregister(registration: DbPushRegistration, cloudId: String) {
        try {
            // Uses the stored restUrl rather than the current base URL, and builds the client
            // without an auth interceptor.
            restClientFactory.newClient(registration.restUrl).unregister(
                registrationId = registration.registrationId,
                deviceType = deviceType,
                build = build
            )
            analytics.trackUnregistration(
                reason = UnregisterReason.RegistrationDirty,
                accountId = registration.userId,
                registrationId = registration.registrationId,
                cloudId = cloudId
            )
        } catch (throwable: Throwable) {
            analytics.trackUnregistrationFailed(
                reason = UnregisterReason.RegistrationDirty,
                accountId = registration.userId,
                registrationId = registration.registrationId,
                cloudId = cloudId,
                cause = throwable
            )
            throw throwable
        }
    }
}
