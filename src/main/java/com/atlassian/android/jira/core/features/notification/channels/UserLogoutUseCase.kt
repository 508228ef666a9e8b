/*
 * Removes notification channel groups after an account logs out. It loads the stored accounts and
 * splits them into those sharing the logged-out account's id and the rest. If nothing remains, it
 * turns off local auth. It then deletes the group of every instance key that no remaining account
 * still uses. Deletion runs on the main scheduler, and errors are logged rather than rethrown.
 */
package com.atlassian.android.jira.core.features.notification.channels

import android.content.Context
import com.atlassian.android.common.account.model.Account
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import rx.Scheduler

internal class UserLogoutUseCase(
    val mainScheduler: Scheduler,
    val ioScheduler: Scheduler,
    val context: Context,
    val account: Account,
    val accountProvider: AccountRepository,
    val appPrefs: AppPrefs
) : ChannelUseCase {

    override fun execute() {
        // The account itself is appended so its instance key is still considered when the
        // repository no longer lists it; any duplicate this adds is harmless because the keys end
        // up in a set.
        rxSingle { accountProvider.getAccounts() }
            .map { accounts ->
                val loggedAccounts = accounts.withSameAccountId(account) + account
                // accounts that remain logged in: same account id and cloud id as none of the logged out ones
                val keepAccount = accounts.filter { candidate ->
                    loggedAccounts.none {
                        candidate.accountId == it.accountId && candidate.cloudId == it.cloudId
                    }
                }
                if (keepAccount.isEmpty()) {
                    // This runs inside map, so the preference is written on the upstream thread
                    // before any result reaches the main scheduler.
                    appPrefs.localAuthEnabled().set(false)
                }

                val allIds = loggedAccounts.map { it.instanceKey }
                // Example: stored accounts A on k1, A on k2 and B on k1; logging out A keeps only
                // B, so the result is {k2} and the k1 group survives for B.
                allIds.filter { instanceKey -> keepAccount.none { it.instanceKey == instanceKey } }.toSet()
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ removableAccounts ->
                removableAccounts.forEach { instanceKey ->
                    Channel.delete(context, instanceKey)
                }
            }, { throwable ->
                Sawyer.unsafe.wtf(
                    LOG_TAG,
                    throwable,
                    "Unexpected error while calling logout use case"
                )
            })
    }
}
