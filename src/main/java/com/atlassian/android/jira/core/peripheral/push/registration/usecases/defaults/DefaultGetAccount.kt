package com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AccountProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.BaseUrlBuilder
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepository
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.GetAccount
import rx.Single
import java.util.NoSuchElementException

internal class DefaultGetAccount(
  private val pushRegistrationRepository: DbPushRegistrationRepository,
  private val accountProvider: AccountProvider,
  private val urlBuilder: BaseUrlBuilder
) : GetAccount {

  /**
   * Errors with NoSuchElementException when the registration is dirty or no account matches.
   */
  override fun execute(registrationId: String): Single<Account> {
    val getRegistration = Single.fromCallable {
      pushRegistrationRepository
        .getRegistration(registrationId)
        .takeIf { !it.isDirty }
        ?: throw NoSuchElementException()
    }
    val getAccounts = accountProvider.accounts.first().toSingle()

    return getRegistration.zipWith(getAccounts) { reg, accounts ->
      accounts.first {
        // Uses a prefix match, so a stored URL that extends the account's base URL still matches.
        it.accountId == reg.userId &&
          reg.restUrl.startsWith(urlBuilder.buildBaseUrl(it).toString())
      }
    }
  }
}
