/*
 * Tracks which signed-in account is current and converts AuthApi auth accounts into Account
 * objects, one per site in each auth account's first product. The current account lives in a
 * volatile cache whose setter also writes it to CurrentAccountStorage. When the cache is empty,
 * the stored current account is matched against a fresh AuthApi snapshot. setAccount and
 * registerAccount notify the listener and fill the cache. The logout paths notify onLoggedOut and
 * clear it. refreshAccounts asks AuthApi to update every account at most once per two days unless
 * forced.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.toSafeErrorString
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.currentaccount.CurrentAccount
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.currentaccount.CurrentAccountStorage
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.currentaccount.asCurrentAccount
import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.LogoutStatus
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import org.joda.time.DateTime
import rx.Completable
import rx.Observable
import rx.Single
import java.util.concurrent.TimeUnit

internal class DefaultAccountProvider(
    private val accountProviderListener: AccountProviderListener,
    private val currentAccountStorage: CurrentAccountStorage,
    private val authApi: AuthApi,
    private val appPrefs: AppPrefs,
    private val dateTimeProvider: DateTimeProvider,
    private val errorEventLogger: ErrorEventLogger
) : AccountProvider {

    // In-memory store of the current account, mirrored into the current account storage.
    @Volatile
    private var currentAccountCache: Account? = null
        set(value) {
            // Storage is written before the field on every assignment, including the null ones
            // from the logout and error paths, where null is passed on to storage.
            currentAccountStorage.setCurrentAccount(value?.asCurrentAccount())
            field = value
        }

    /**
     * A successful lookup is returned but not written to the cache, so until setAccount or
     * registerAccount runs, each call repeats the AuthApi and storage match.
     */
    override val currentAccount: Single<Account> get() {
        return currentAccountCache?.let { Single.just(it) } ?: authApi.getSignedInAuthAccounts()
            .first()
            .toSingle()
            .flatMap(::asAccounts)
            .doOnError {
                // If there is an error getting the current account clear off the cache
                currentAccountCache = null

                errorEventLogger.logError(it)
            }
    }

    /**
     * Each get takes a new first snapshot and flattens it to one Account per site. It does not use
     * or change the current account.
     */
    override val accounts: Observable<List<Account>> get() {
        return authApi.getSignedInAuthAccounts()
            .first()
            .map(::accountsFromMobileKit)
    }

    override fun setAccount(account: Account) {
        changeAccountInternal(account)
    }

    /**
     * getAccount throws IllegalArgumentException for a null remoteId, before the listener or cache
     * is touched.
     */
    override fun registerAccount(authAccount: AuthAccount, authSite: AuthSite): Account {
        val account = authAccount.getAccount(authSite)
        changeAccountInternal(account)

        return account
    }

    /**
     * Acts only locally: it notifies the listener and clears the cache without calling AuthApi
     * logout. With no cached account it only logs an error.
     */
    override fun logout() {
        currentAccountCache?.let {
            accountProviderListener.onLoggedOut(it)
            currentAccountCache = null
        }
            ?: errorEventLogger.logError(
                    "Account not logged out as currentAccountCache is null in DefaultAccountProvider",
                    mapOf(
                            LOGOUT_ERROR_TAG to "Account is null"
                    )
            )
    }

    /**
     * The listener is told first. The cache is cleared only when the ids match, so logging out
     * another account keeps the current one. Mobile kit errors are swallowed, so the Single emits
     * the passed account once the logout finishes.
     */
    override fun logoutAndClear(account: Account): Single<Account> {
        accountProviderListener.onLoggedOut(account)
        if (account.accountId == currentAccountCache?.accountId) {
            currentAccountCache = null
        }
        return logoutAccountsFromMobileKit(account.localAuthId).andThen(Single.just(account))
    }

    override fun refreshAccounts(force: Boolean): Completable {
        // Example: with the last refresh at 0 and now at 172,800,001 ms, the elapsed time exceeds
        // two days (172,800,000 ms) and a refresh runs. At exactly 172,800,000 ms it is skipped,
        // because the comparison is strict.
        val timeSinceLastMobileKitRefreshSitesCalledMillis = dateTimeProvider.currentTimeMillis() -
                appPrefs.lastMobileKitRefreshSitesCalledMillis().get()
        return if (force || timeSinceLastMobileKitRefreshSitesCalledMillis > TimeUnit.DAYS.toMillis(2)) {
            // Updates run merged, and mergeDelayError waits for all of them before reporting a
            // failure. The timestamp is saved only when all succeed, so after a failure the next
            // call refreshes again.
            authApi.getSignedInAuthAccounts().first().toSingle().flatMapCompletable { authAccountMap ->
                authAccountMap.keys.map { id -> authApi.updateAccount(id).toCompletable() }.let { list ->
                    Completable.mergeDelayError(list)
                }
            }.doOnCompleted {
                appPrefs.lastMobileKitRefreshSitesCalledMillis().set(dateTimeProvider.currentTimeMillis())
            }.doOnError { error ->
                Sawyer.safe.e(
                    TAG,
                    MobileKitRefreshFailed(error.toSafeErrorString()),
                    "refreshAccounts failed"
                )
            }
        } else {
            Completable.complete()
        }
    }

    /**
     * Thrown errors and the two failure statuses are logged as wtf and success as debug. The
     * status is then dropped, and onErrorComplete turns any error into completion.
     */
    private fun logoutAccountsFromMobileKit(localAuthId: String): Completable {
        return authApi.logout(localAuthId)
            .doOnError {
                Sawyer.safe.wtf(
                    TAG,
                    MobileKitLogoutError(it.toSafeErrorString()),
                    "Error while calling logout"
                )
            }.doOnSuccess {
                when (it) {
                    LogoutStatus.LOGOUT_SUCCESS ->
                        Sawyer.safe.d(TAG, "Successfully logged out $localAuthId")
                    LogoutStatus.ERR_LOGOUT_NO_SUCH_ACCOUNT ->
                        Sawyer.safe.wtf(TAG, MobileKitLogoutNoSuchAccount(), "No account found to log out")
                    LogoutStatus.ERR_LOGOUT_REMOVAL_FAILED ->
                        Sawyer.safe.wtf(TAG, MobileKitLogoutRemovalFailed(), "Failed to remove account")
                    else -> {
                    }
                }
            }.toCompletable()
            .onErrorComplete()
    }

    private fun changeAccountInternal(account: Account) {
        // An equal account causes no listener call and no storage write. The listener sees the
        // change before the cache and storage do.
        if (account != currentAccountCache) {
            accountProviderListener.onAccountChanged(account)
            currentAccountCache = account
        }
    }

    /**
     * Fails with AccountNotAvailable both when nothing is stored and when the stored account has
     * no matching auth account or site.
     */
    private fun asAccounts(signedInAuthAccounts: Map<String, AuthAccount>): Single<Account> {
        return currentAccountStorage.currentAccount?.let { current ->
            findCurrentAccountFromMobileKit(signedInAuthAccounts, current)?.let { Single.just(it) }
                ?: Single.error<Account>(AccountProvider.AccountNotAvailable())
        } ?: Single.error(AccountProvider.AccountNotAvailable())
    }

    private fun findCurrentAccountFromMobileKit(
        signedInAuthAccounts: Map<String, AuthAccount>,
        currentAccount: CurrentAccount
    ): Account? {
        var account: Account? = null
        // The map is keyed by local auth id. A missing entry and an entry without remoteId take
        // the same logging branch and yield null.
        val authAccount = signedInAuthAccounts[currentAccount.localAuthId]
        if (authAccount?.remoteId == null) {
            Sawyer.safe.wtf(
                TAG,
                MobileKitAuthAccountNotFound(),
                "Could not find auth account from local auth id, account id: ${currentAccount.accountId}" +
                        ", cloud id: ${currentAccount.cloudId}"
            )
        } else {
            val productList = authAccount.productList
            // Only the first product's sites are searched, the same choice accountsFromMobileKit
            // makes.
            val siteList = productList?.firstOrNull()?.siteList
            val authSite = siteList?.firstOrNull { site ->
                site.cloudId == currentAccount.cloudId
            }
            when {
                authSite?.cloudId != null -> {
                    account = authAccount.getAccount(authSite)
                }
                else -> {
                    Sawyer.safe.wtf(
                        TAG,
                        MobileKitAuthSiteNotFound(),
                        "Could not find auth site from cloud id, account id: ${currentAccount.accountId}" +
                                ", cloud id: ${currentAccount.cloudId}" +
                                ", product list size: ${productList?.size}" +
                                ", site list size: ${siteList?.size}"
                    )
                }
            }
        }
        return account
    }

    /**
     * Example: auth accounts whose first products list two sites and one site give three Accounts,
     * and an account with no products adds none. A null remoteId throws out of this method.
     */
    private fun accountsFromMobileKit(signedInAuthAccounts: Map<String, AuthAccount>): List<Account> {
        return mutableListOf<Account>().apply {
            signedInAuthAccounts.values.forEach { authAccount ->
                val siteList = authAccount.productList?.firstOrNull()?.siteList ?: emptyList()
                siteList.forEach {
                    add(authAccount.getAccount(it))
                }
            }
        }.toList()
    }

    /**
     * The REST base appends "/rest/" to the site url, so a url "x" gives "x/rest/". The date is
     * taken at conversion time, so each conversion stamps a new value.
     */
    private fun AuthAccount.getAccount(authSite: AuthSite): Account {
        return Account(
            localId,
            remoteId ?: throw IllegalArgumentException("remote id in auth account is null"),
            authSite.cloudId,
            DateTime.now(),
            "${authSite.url}/rest/",
            this.toUser()
        )
    }

    /**
     * Missing profile or profile fields become empty strings, while a null remoteId is passed
     * through as is.
     */
    private fun AuthAccount.toUser(): User {
        return User(
            userProfile?.email ?: "",
            userProfile?.name ?: "",
            userProfile?.pictureUrl ?: "",
            this.remoteId
        )
    }
}

private const val TAG = "DefaultAccountProvider"

private const val LOGOUT_ERROR_TAG = "logoutError"
