/*
 * Cleans up stored push registrations in two passes: first it flags as dirty each clean
 * registration whose user id and REST URL pair matches no current account, then it tries to
 * unregister every dirty registration from its server and delete it locally. execute runs the
 * passes in that order, so a registration flagged in the first pass is unregistered in the same
 * call. If the account lookup fails, only the flagging pass is skipped, and dirty rows from
 * earlier runs are still processed. Each flag, unregistration and failed unregistration is
 * reported to analytics.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.BaseUrlBuilder
import com.atlassian.android.jira.core.peripheral.push.registration.PushRegistrationAnalytics
import com.atlassian.android.jira.core.peripheral.push.registration.SetDirtyReason
import com.atlassian.android.jira.core.peripheral.push.registration.UnregisterReason
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistration
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepository
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.CleanupRegistrations
import com.atlassian.jira.feature.push.notification.impl.registration.domain.PushUnregisterUseCase
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

internal class DefaultCleanupRegistrations @Inject constructor(
  private val pushRegistrationRepository: DbPushRegistrationRepository,
  private val accountRepository: AccountRepository,
  private val urlBuilder: BaseUrlBuilder,
  private val analytics: PushRegistrationAnalytics,
  private val pushUnregisterUseCase: PushUnregisterUseCase
) : CleanupRegistrations {

  override fun execute(parameter: Unit) {
    markOrphaned()
    unregisterDirty()
  }

  /**
   * Blocks the calling thread. A non-fatal error yields null, so that no stored registration is
   * counted as orphaned because of a failed lookup.
   */
  private fun getAccounts(): List<Account>? = runBlocking {
    try {
      accountRepository.getAccounts()
    } catch (e: Throwable) {
      e.nonFatalOrThrow()
      null
    }
  }

  private fun markOrphaned() {
    data class UserAndSite(
      val accountId: String,
      val restUrl: String
    )

    // A null from a failed lookup ends the pass here. An empty list is not null, so with no
    // accounts at all every clean registration gets flagged.
    val accounts = getAccounts() ?: return

    // Keys are compared by data class equality on both fields, so a stored row matches only when
    // its restUrl equals the account's base URL text exactly; the same account id on another site
    // counts as not found.
    val userAndSites = accounts
      .map {
        UserAndSite(
          accountId = it.accountId,
          restUrl = urlBuilder.buildBaseUrl(it).toString()
        )
      }

    pushRegistrationRepository
      .getRegistrations()
      .asSequence()
      .map { UserAndSite(it.userId, it.restUrl) to it }
      .filterNot { (key, _) -> userAndSites.contains(key) }
      .map { (_, reg) -> reg }
      .filterNot { it.isDirty }
      .forEach { registration ->
        pushRegistrationRepository.setDirty(registration.registrationId, true)
        analytics.trackSetRegistrationDirty(
          reason = SetDirtyReason.AccountNotFound,
          accountId = registration.userId,
          cloudId = null,
          registrationId = registration.registrationId
        )
      }
  }

  private fun unregisterDirty() {
    // The registrations are read again so that rows flagged by markOrphaned just before are
    // included.
    pushRegistrationRepository
      .getRegistrations()
      .filter { it.isDirty }
      .forEach { reg -> deleteRegistration(reg) }
  }

  private fun deleteRegistration(registration: DbPushRegistration) {
    try {
      // The server call comes first; if it throws, the local row is not deleted and stays dirty,
      // so a later cleanup tries it again. The catch keeps one failure from stopping the loop over
      // the other registrations.
      delete(registration)
      pushRegistrationRepository.delete(registration.registrationId)
      analytics.trackUnregistration(
        UnregisterReason.RegistrationDirty,
        accountId = registration.userId,
        registrationId = registration.registrationId,
        cloudId = null
      )
    } catch (e: Throwable) {
      analytics.trackUnregistrationFailed(
        UnregisterReason.RegistrationDirty,
        accountId = registration.userId,
        registrationId = registration.registrationId,
        cloudId = null,
        cause = e
      )
    }
  }

  @Throws(IOException::class)
  private fun delete(registration: DbPushRegistration) {
    pushUnregisterUseCase.execute(registration.restUrl, registration.registrationId)
  }
}
