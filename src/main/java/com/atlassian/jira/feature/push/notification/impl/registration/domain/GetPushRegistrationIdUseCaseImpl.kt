/*
 * Looks up the stored push registration id for an account. It returns null when no token is known,
 * when no stored registration matches the account, site and token, or when the match is marked
 * dirty.
 */
package com.atlassian.jira.feature.push.notification.impl.registration.domain

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.BaseUrlBuilder
import com.atlassian.android.jira.core.peripheral.push.registration.PushRegistrationAnalytics
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepository
import com.atlassian.android.jira.core.peripheral.push.registration.token.TokenProvider
import com.atlassian.jira.feature.push.notification.registration.domain.GetPushRegistrationIdUseCase
import javax.inject.Inject

/**
 * Finds the account's registration as DefaultRegisterAccount stores it: the account's user, a rest
 * URL at the account's site, and the device's present token.
 */
class GetPushRegistrationIdUseCaseImpl @Inject constructor(
    private val pushRegistrationRepository: DbPushRegistrationRepository,
    private val urlBuilder: BaseUrlBuilder,
    private val tokenProvider: TokenProvider,
    private val analytics: PushRegistrationAnalytics
) : GetPushRegistrationIdUseCase {

    override fun execute(account: Account): String? {
        // Without a token no registration can match, so the repository is not read at all.
        val token = tokenProvider.token ?: return null
        val baseUrl = urlBuilder.buildBaseUrl(account).toString()
        // firstOrNull stops at the first match, so if that entry is dirty the result is null even
        // when a later clean entry also matches. For example, with two matching entries where the
        // first has isDirty true, takeIf drops it and null is returned.
        return pushRegistrationRepository.getRegistrations()
            .firstOrNull { registration ->
                registration.userId == account.accountId &&
                    registration.restUrl.startsWith(baseUrl) &&
                    registration.token == token
            }
            ?.takeIf { !it.isDirty }
            ?.registrationId
    }
}
