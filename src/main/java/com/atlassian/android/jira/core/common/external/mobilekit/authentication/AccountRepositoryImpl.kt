/*
 * Maps the mobile kit auth API's signed-in accounts to the app's Account model and tracks which
 * one is current. The current account lives in a volatile in-memory cache mirrored to
 * CurrentAccountStorage; getCurrentAccount rebuilds it by matching the stored localAuthId and
 * cloudId against the signed-in accounts. Construction launches two background jobs: one tries to
 * resolve the current account, and one resets the user context to None whenever the signed-in
 * account map becomes empty. setAccount and registerAccount notify the listener and persist only
 * on a real change, and refreshAccounts updates every signed-in account at most once per two days
 * unless forced.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.currentaccount.asCurrentAccount
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.jira.infrastructure.account.AccountRepositoryListener
import com.atlassian.jira.infrastructure.account.allWorkspacesDistinctByCloudIdExcludingCompass
import com.atlassian.jira.infrastructure.account.allWorkspacesExcludingCompass
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.currentaccount.CurrentAccount
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.currentaccount.CurrentAccountStorage
import com.atlassian.jira.infrastructure.account.domain.JiraUserContextRepository
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.toSafeErrorString
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.kotlinx.coroutines.rx1.asFlow
import com.atlassian.kotlinx.coroutines.rx1.await
import com.atlassian.kotlinx.coroutines.rx1.awaitFirst
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.LogoutStatus
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.user.None
import com.atlassian.mobilekit.module.user.WorkspaceContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import java.util.concurrent.TimeUnit

/**
 * Compared with each product's productId value in getFirstJsmAccountOrNull, both to pick the
 * account and to pick the workspace.
 */
private const val PRODUCT_ID = "jira-servicedesk.ondemand"

class AccountRepositoryImpl(
    private val accountRepositoryListener: AccountRepositoryListener,
    private val currentAccountStorage: CurrentAccountStorage,
    internal val authApi: AuthApi,
    private val userContextProviderRepository: JiraUserContextRepository,
    private val appPrefs: AppPrefs,
    private val dateTimeProvider: DateTimeProvider,
    private val errorEventLogger: ErrorEventLogger,
    private val ioDispatcher: CoroutineDispatcher,
    private val analytics: JiraV3EventTracker
) : AccountRepository {

    /**
     * Volatile so a value written from an IO coroutine thread is seen by callers on other threads;
     * null means not resolved yet or cleared.
     */
    @Volatile
    private var currentAccountCache: Account? = null

    /**
     * Takes only the first emission of the signed-in map, the first account owning a matching
     * product, and that product's first workspace. A missing match or an empty workspace list
     * throws from first and is caught below, so the result becomes null after the throwable passes
     * through nonFatalOrThrow.
     */
    override suspend fun getFirstJsmAccountOrNull(): Account? = try {
        val account = authApi.getSignedInAuthAccounts().asFlow()
            .flowOn(ioDispatcher)
            .first().values
            .first { authAccount -> authAccount.products.any { it.productId.value == PRODUCT_ID } }
        // The product is searched again because the predicate above returns only the account, not
        // the matching product.
        val workspace = account.products.first { it.productId.value == PRODUCT_ID }.workspaces.first()
        getAccount(account, workspace)
    } catch (e: Throwable) {
        e.nonFatalOrThrow()
        null
    }

    /**
     * Both jobs start on their own CoroutineScope built from ioDispatcher and run concurrently, so
     * neither waits for the other and neither is cancelled with any caller's scope.
     */
    init {
        setupCurrentAccount()
        observeSignedInAuthAccounts()
    }

    /**
     * Set current account for the session if one is available.
     */
    private fun setupCurrentAccount(): Job = CoroutineScope(ioDispatcher).launch {
        // AccountNotAvailable only means no account is stored or none matches, which is a normal
        // state at startup; any other exception from getCurrentAccount is not caught here.
        try {
            getCurrentAccount()
        } catch (exception: AccountRepository.AccountNotAvailable) {
            // ignore
        }
    }

    /**
     * Observe [AuthApi.signedInAuthAccounts].
     * When all accounts are cleared, update the [userContextProviderRepository] to have user context reset to [None].
     */
    private fun observeSignedInAuthAccounts(): Job = CoroutineScope(ioDispatcher).launch {
        // subscribe returns at once after registering the Rx subscription, so the launched
        // coroutine ends immediately while the subscription keeps running. The try only catches an
        // Error thrown while subscribing; errors emitted by the stream go to the second lambda.
        try {
            authApi.getSignedInAuthAccounts()
                .distinctUntilChanged()
                .subscribe({
                    when {
                        // Non-empty maps do nothing, and distinctUntilChanged keeps an equal map
                        // from repeating the reset.
                        it.isEmpty() -> {
                            // If there is no accounts in auth framework, inform Jira that user logged out (no user= no data!)
                            userContextProviderRepository.updateContext(None)
                        }
                    }
                }, { errorEventLogger.logError(it) })
        } catch (e: Error) {
            errorEventLogger.logError(e)
        }
    }

    /**
     * Set current account to the app and persist it in [currentAccountStorage].
     */
    private fun setCurrentAccountCache(value: Account?) {
        // Storage is written before the cache, and a null value clears both.
        currentAccountStorage.currentAccount = value?.asCurrentAccount()
        currentAccountCache = value
    }

    /**
     * Get current account for app.
     * @throws AccountRepository.AccountNotAvailable
     */
    override suspend fun getCurrentAccount(): Account {
        // A cache hit returns at once and does not refresh the user context. A successful lookup
        // below fills the cache, so later calls return it without resolving again.
        return currentAccountCache ?: kotlin.run {
            // Runs on Dispatchers.IO, not on the injected ioDispatcher.
            withContext(Dispatchers.IO) {
                val result: Result<Account> = try {
                    // asAccounts throws AccountNotAvailable when storage holds no account or the
                    // stored one no longer matches a signed-in account and workspace.
                    Result.success(asAccounts(authApi.getSignedInAuthAccounts().awaitFirst()))
                } catch (e: Throwable) {
                    Result.failure(e.nonFatalOrThrow())
                }
                // A failure also clears the stored account, so the next call fails at once in
                // asAccounts instead of retrying the match.
                result.exceptionOrNull()?.let {
                    setCurrentAccountCache(null)
                    errorEventLogger.logError(it)
                }
                // Success writes only the cache, since storage already holds this account, and
                // pushes its workspace ids into the user context.
                result.onSuccess { acc ->
                    currentAccountCache = acc
                    userContextProviderRepository.updateContext(
                        WorkspaceContext(acc.localAuthId, acc.accountId, acc.orgId, acc.workspaceAri)
                    )
                }
                // Rethrows the failure after logging, including AccountNotAvailable.
                result.getOrThrow()
            }
        }
    }

    /**
     * Neither reads nor changes the current account; it returns one Account for each account and
     * workspace pair, with workspaces taken from allWorkspacesDistinctByCloudIdExcludingCompass.
     */
    override suspend fun getAccounts() = withContext(Dispatchers.IO) {
        accountsFromMobileKit(
            authApi.getSignedInAuthAccounts().awaitFirst()
        )
    }

    /**
     * Nothing happens when the account equals the cached one.
     */
    override fun setAccount(account: Account) {
        changeAccountInternal(account)
    }

    /**
     * getAccount throws IllegalArgumentException when the auth account has no remoteId, before any
     * listener call.
     */
    override fun registerAccount(authAccount: AuthAccount, authWorkspace: AuthWorkspace): Account {
        val acc = getAccount(authAccount, authWorkspace)
        changeAccountInternal(acc)
        return acc
    }

    /**
     * Clears current account in app.
     */
    override fun logout() = currentAccountCache?.let {
        // The listener receives the account before the cache and storage are cleared; with no
        // cached account nothing is notified and an error is logged instead.
        accountRepositoryListener.onLoggedOut(it)
        setCurrentAccountCache(null)
    }
        ?: errorEventLogger.logError(
            "Account not logged out as currentAccountCache is null in AccountRepositoryImpl",
            mapOf("logoutError" to "Account is null")
        )

    /**
     * Logout user.
     * @param account to log out.
     */
    override suspend fun logoutAndClear(account: Account, logoutReason: String) {
        // The listener is notified even when the account is not the current one.
        accountRepositoryListener.onLoggedOut(account)
        // Only the accountId is compared, so the current account is cleared even when it points at
        // a different workspace of the same user.
        if (account.accountId == currentAccountCache?.accountId) {
            setCurrentAccountCache(null)
        }
        // The Result from the mobile kit logout is discarded; failures are only logged there.
        logoutAccountsFromMobileKit(account.localAuthId, logoutReason)
    }

    override suspend fun refreshAccounts(force: Boolean) {
        withContext(Dispatchers.IO) {
            // Only refresh when forced or when the last refresh is older than two days.
            val currentTimeMillis = dateTimeProvider.currentTimeMillis()
            val lastRefreshTimeMillis = appPrefs.lastMobileKitRefreshSitesCalledMillis().get()
            val sinceLastRequest = currentTimeMillis - lastRefreshTimeMillis
            // Example: a last refresh 100,000,000 ms ago is under the 172,800,000 ms of two days,
            // so nothing is fetched unless force is true. The comparison is strict, so exactly two
            // days also skips.
            val shouldFetchAccounts = force or (sinceLastRequest > TimeUnit.DAYS.toMillis(2))
            if (!shouldFetchAccounts) return@withContext

            val refreshAccountResult: Result<List<AuthAccount>> = try {
                val signedInAuthAccounts = authApi.getSignedInAuthAccounts().awaitFirst()
                Result.success(
                    supervisorScope {
                        signedInAuthAccounts.keys.map {
                            async {
                                authApi.updateAccount(it).await()
                            }
                        }.awaitAll()
                    }
                )
            } catch (e: Throwable) {
                Result.failure(e.nonFatalOrThrow())
            }

            // Receives null on success and the failure otherwise.
            analytics.trackRefreshAccount(refreshAccountResult.exceptionOrNull())

            if (refreshAccountResult.isSuccess) {
                // The timestamp is read again after the updates finish rather than reusing the
                // start time.
                appPrefs.lastMobileKitRefreshSitesCalledMillis().set(dateTimeProvider.currentTimeMillis())
            }
            refreshAccountResult
                .exceptionOrNull()
                ?.let {
                    // Logged through Sawyer with toSafeErrorString of the failure.
                    Sawyer.safe.e(
                        "AccountRepositoryImpl",
                        MobileKitRefreshFailed(it.toSafeErrorString()),
                        "refreshAccounts failed"
                    )
                }
        }
    }

    /**
     * Only an exception yields a failed Result; the two error statuses are logged but still return
     * success.
     */
    private suspend fun logoutAccountsFromMobileKit(localAuthId: String, logoutReason: String): Result<Unit> = withContext(Dispatchers.IO) {
        val result: Result<Unit> = try {
            when (authApi.logout(localAuthId, logoutReason).await()) {
                LogoutStatus.LOGOUT_SUCCESS -> Sawyer.safe.d("AccountRepositoryImpl", "Successfully logged out $localAuthId")
                LogoutStatus.ERR_LOGOUT_NO_SUCH_ACCOUNT -> ErrorEventLogger.logError(MobileKitLogoutNoSuchAccount(), "No account found to log out")
                LogoutStatus.ERR_LOGOUT_REMOVAL_FAILED -> ErrorEventLogger.logError(MobileKitLogoutRemovalFailed(), "Failed to remove account")
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        result.onFailure {
            ErrorEventLogger.logError(MobileKitLogoutError(it.toSafeErrorString()), "Error while calling logout")
        }
    }

    /**
     * Each auth account yields a list of accounts and flatten joins them into one list.
     */
    private fun accountsFromMobileKit(signedInAuthAccounts: Map<String, AuthAccount>): List<Account> =
        signedInAuthAccounts.values.map { account ->
            account.allWorkspacesDistinctByCloudIdExcludingCompass.map { workspace ->
                getAccount(account, workspace)
            }
        }.flatten()

    /**
     * Equality with the cached account is decided by Account's equals; a non-equal account
     * notifies the listener first, then is cached and persisted.
     */
    private fun changeAccountInternal(account: Account) = account.takeIf { it != currentAccountCache }?.run {
        accountRepositoryListener.onAccountChanged(account)
        setCurrentAccountCache(account)
    }

    /**
     * Map the signed in [AuthAccount]s to an [Account] using [currentAccountStorage].
     */
    private fun asAccounts(signedInAuthAccounts: Map<String, AuthAccount>): Account {
        // No stored account means no session has been chosen, reported as AccountNotAvailable.
        val currentAccount = currentAccountStorage.currentAccount ?: throw AccountRepository.AccountNotAvailable()
        val account = findCurrentAccountFromMobileKit(signedInAuthAccounts, currentAccount)

        return account ?: throw AccountRepository.AccountNotAvailable()
    }

    /**
     * Find marshmallow [AuthAccount] using the [currentAccount] from [signedInAuthAccounts].
     */
    private fun findCurrentAccountFromMobileKit(signedInAuthAccounts: Map<String, AuthAccount>, currentAccount: CurrentAccount): Account? {
        // The map is looked up by the stored localAuthId.
        val authAccount = signedInAuthAccounts[currentAccount.localAuthId]

        // An account without remoteId is treated as not found, since getAccount would throw for
        // it.
        if (authAccount == null || authAccount.remoteId == null) {
            ErrorEventLogger.logError(
                MobileKitAuthAccountNotFound(),
                """
                    Could not find auth account from local auth id;
                    account id: ${currentAccount.accountId}, 
                    cloud id: ${currentAccount.cloudId}
                    """.trim()
            )
            return null
        }

        // The workspace is matched by comparing its cloudId value with the stored cloudId string.
        val site = authAccount.allWorkspacesExcludingCompass.firstOrNull { it.cloudId.value == currentAccount.cloudId }

        return if (site == null || site.cloudId == null) {
            ErrorEventLogger.logError(
                MobileKitAuthSiteNotFound(),
                """
                        Could not find auth site from cloud id;
                            account id: ${currentAccount.accountId}, 
                            cloud id: ${currentAccount.cloudId}, 
                            product list size: ${authAccount.products.size}, 
                            site list size: ${authAccount.allWorkspacesExcludingCompass.size}
                        """.trim()
            )
            null
        } else {
            getAccount(authAccount, site)
        }
    }

    /**
     * Maps marshmallow [AuthAccount] and [AuthWorkspace] to [Account].
     */
    private fun getAccount(authAccount: AuthAccount, authWorkspace: AuthWorkspace) = Account(
        restUri = "${authWorkspace.workspaceUrl}/rest/",
        localAuthId = authAccount.localId,
        user = authAccount.toUser(),
        receivedDate = DateTime.now(),
        accountId = authAccount.remoteId ?: throw IllegalArgumentException("remote id in auth account is null"),
        cloudId = authWorkspace.cloudId.value,
        orgId = authWorkspace.orgId.value,
        workspaceAri = authWorkspace.registeredWorkspaceAri?.value ?: authWorkspace.unregisteredWorkspaceAri.value,
        cloudDefaultUrl = authWorkspace.cloudUrl
    )

    /**
     * Map [AuthAccount] into a [User]
     */
    private fun AuthAccount.toUser(): User {
        // A missing user profile gives empty strings for email, name and picture URL, while
        // remoteId is passed as it is.
        return with(userProfile) {
            User(this?.email ?: "", this?.name ?: "", this?.pictureUrl ?: "", remoteId)
        }
    }
}
