/*
 * Registers one account for push notifications with the device's current token, keeping local
 * registration rows in step with the server. execute looks up a stored row for the same user, base
 * URL and token. It re-registers a dirty row by unregistering it on the server, deleting it
 * locally and registering again. It registers from scratch when no row matches, and leaves a clean
 * matching row untouched. registerAccount saves the new row only after the server returns a
 * registration id, and reports success or failure to analytics either way.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.BaseUrlBuilder
import com.atlassian.android.jira.core.peripheral.push.registration.PushRegistrationAnalytics
import com.atlassian.android.jira.core.peripheral.push.registration.RegistrationReason
import com.atlassian.android.jira.core.peripheral.push.registration.UnregisterReason
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistration
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepository
import com.atlassian.android.jira.core.peripheral.push.registration.token.TokenProvider
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.RegisterAccount
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.TokenNotAvailableException
import com.atlassian.jira.feature.push.notification.impl.registration.domain.PushRegisterUseCase
import com.atlassian.jira.feature.push.notification.impl.registration.domain.PushUnregisterUseCase
import javax.inject.Inject
import org.joda.time.DateTime

internal class DefaultRegisterAccount @Inject constructor(
    private val pushRegistrationRepository: DbPushRegistrationRepository,
    private val tokenProvider: TokenProvider,
    private val urlBuilder: BaseUrlBuilder,
    private val pushRegisterUseCase: PushRegisterUseCase,
    private val pushUnregisterUseCase: PushUnregisterUseCase,
    private val analytics: PushRegistrationAnalytics
) : RegisterAccount {

    override fun execute(parameter: Account) {
        // The token is checked first, so a missing token throws before any stored row is read or
        // changed.
        val token = tokenProvider.token ?: throw TokenNotAvailableException()
        val baseUrl = urlBuilder.buildBaseUrl(parameter).toString()

        // A row matches only if all three fields agree. restUrl only has to begin with the current
        // base URL, so a stored URL with a longer path still matches. Only the first match is
        // used.
        val existingRegistration = pushRegistrationRepository
            .getRegistrations()
            .firstOrNull { registration ->
                registration.userId == parameter.accountId &&
                    registration.restUrl.startsWith(baseUrl) &&
                    registration.token == token
            }

        when {
            // Comparing to true keeps a null match out of this branch. If unregister throws, the
            // delete and the re-registration below are skipped, so the dirty row remains for a
            // later attempt.
            existingRegistration?.isDirty == true -> {
                unregister(existingRegistration, parameter.cloudId)
                pushRegistrationRepository.delete(existingRegistration.registrationId)
                registerAccount(parameter, token, RegistrationReason.RegistrationDirty)
            }
            // A matching row that is not dirty needs no work and falls through both branches.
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
        // Every failure is caught here and only reported, so execute returns normally when server
        // registration or saving fails.
        try {
            val registrationId = register(account, token)
            // The new row starts clean and stores the current base URL as restUrl, so it satisfies
            // the lookup in execute on the next call.
            val newRegistration = DbPushRegistration(
                registrationId = registrationId,
                userId = account.accountId,
                isDirty = false,
                token = token,
                restUrl = urlBuilder.buildBaseUrl(account).toString(),
                lastActivityDate = DateTime.now().toString(),
                privateUrl = account.restUri
            )
            pushRegistrationRepository.save(newRegistration)
            analytics.trackRegistration(reason, account, newRegistration.registrationId)
        } catch (throwable: Throwable) {
            analytics.trackRegistrationFailed(reason, account, throwable)
        }
    }

    private fun register(account: Account, token: String): String =
        pushRegisterUseCase.execute(account, token)

    /**
     * Unlike registerAccount, this reports the failure and then rethrows it, which stops the dirty
     * path in execute.
     */
    private fun unregister(registration: DbPushRegistration, cloudId: String) {
        try {
            // Uses the stored restUrl rather than the current base URL.
            pushUnregisterUseCase.execute(registration.restUrl, registration.registrationId)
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
