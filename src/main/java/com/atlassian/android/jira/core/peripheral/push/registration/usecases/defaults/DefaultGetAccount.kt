/*
 * Finds the account that a stored push registration belongs to, as an RxJava 1 Single. The
 * registration read and the account list are joined with zipWith, and the result is the first
 * account that has the registration's user id and whose base URL is a prefix of the registration's
 * REST URL. The Single fails with NoSuchElementException when the registration is dirty or when no
 * account matches.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.BaseUrlBuilder
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepository
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.GetAccount
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import rx.Single
import java.util.NoSuchElementException
import javax.inject.Inject

internal class DefaultGetAccount @Inject constructor(
  private val pushRegistrationRepository: DbPushRegistrationRepository,
  private val accountRepository: AccountRepository,
  private val urlBuilder: BaseUrlBuilder
) : GetAccount {

  override fun execute(registrationId: String): Single<Account> {
    val getRegistration = Single.fromCallable {
      pushRegistrationRepository
        .getRegistration(registrationId)
        .takeIf { !it.isDirty }
        ?: throw NoSuchElementException()
    }
    val getAccounts = rxSingle { accountRepository.getAccounts() }

    return getRegistration.zipWith(getAccounts) { reg, accounts ->
      accounts.first {
        it.accountId == reg.userId &&
          reg.restUrl.startsWith(urlBuilder.buildBaseUrl(it).toString())
      }
    }
  }
}
