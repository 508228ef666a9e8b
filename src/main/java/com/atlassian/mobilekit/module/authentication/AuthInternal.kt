/*
 * Keeps account data in two places, persisted storage and a redux-style store, and changes the
 * store only after the matching storage write reports success. Most writes run inside fromCallable
 * on a single-threaded store-update scheduler. Token refreshes run on a separate single-threaded
 * refresh scheduler, and network calls run on the io scheduler. Login flows get a fresh token,
 * fetch sites and profile through the login use case, and then completeLogin or addPartialAccount
 * persist the result; refresh methods fetch sites or profile again for stored accounts.
 * Per-account operations first check that the local id is present in store state, and lookups and
 * filters read the current state synchronously.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.idcore.annotations.TrelloPublicApi
import com.atlassian.mobilekit.idcore.coroutines.rx1.SchedulerCoroutineDispatcher
import com.atlassian.mobilekit.infrastructure.logging.Sawyer.safe
import com.atlassian.mobilekit.infrastructure.logging.Sawyer.unsafe
import com.atlassian.mobilekit.module.authentication.config.model.AtlassianTenants
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.AuthDomainConfig
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.error.InvalidTokenError
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.provider.UseCaseContext
import com.atlassian.mobilekit.module.authentication.redux.CustomRxStore
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSignInState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSiteState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.redux.model.AuthTokenEnum
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.redux.model.ProductId
import com.atlassian.mobilekit.module.authentication.redux.reductor.StoreApi
import com.atlassian.mobilekit.module.authentication.redux.storage.StorageActions
import com.atlassian.mobilekit.module.authentication.rest.bean.UserProfileResponse
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.v2.RefreshTokenScheduler
import com.atlassian.mobilekit.module.authentication.v2.StoreUpdateScheduler

import java.net.MalformedURLException
import java.net.URL
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.stream.Collectors

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import rx.Observable
import rx.Scheduler
import rx.Single
import rx.functions.Action1

/**
 * The internal processing of the module lives here.
 */
@Suppress("Undocumented")
@OpenClassDebug
class AuthInternal(
    private val config: AuthConfig,
    internal val store: StoreApi<AuthState, AccountAction>,
    private val storage: StorageActions,
    private val loginUseCase: LoginUseCase,
    override val authTokenModuleApi: AuthTokenModuleApi,
    @StoreUpdateScheduler private val singleThreadedStoreUpdateScheduler: Scheduler,
    @RefreshTokenScheduler private val singleThreadedRefreshTokenScheduler: Scheduler,
    @Io internal val io: Scheduler,
    private val authAnalytics: AuthAnalytics,
    private val getTokenRefreshType: GetTokenRefreshType
) : AuthInternalApi {

    /**
     * Recomputed from the current store state on every read and holds only accounts whose
     * isAccountPartial() is true, keyed by local id.
     */
    private val partialAuthAccountMap: Map<String, AuthAccount>
        get() = getPartialAccounts(store.state)

    /**
     * Maps every state the store observable emits to a new map of SIGNED_IN accounts, so
     * subscribers follow sign-in changes as they happen.
     */
    override fun getSignedInAuthAccounts(): Observable<Map<String, AuthAccount>> {
        return CustomRxStore.asObservable(store)
            .map { state -> getSignedInAccounts(state) }
    }

    /**
     * Unlike the signed-in variants, this includes accounts in every sign-in state.
     */
    override fun getAccounts(): Observable<Collection<AuthAccount>> {
        return CustomRxStore.asObservable(store)
            .map { it.accountsMap().values }
    }

    /**
     * A one-time snapshot of the current state; unlike getSignedInAuthAccounts it does not follow
     * later changes.
     */
    override fun getSignedInAuthAccountMap(): Map<String, AuthAccount> = getSignedInAccounts(store.state)

    /**
     * Builds a SIGNED_IN account from the login results, persists it, then updates the store, and
     * emits true only when storage accepted it. It runs on the store-update scheduler, so it is
     * serialised with the other store writes here. An unknown local id surfaces as an error in the
     * returned observable.
     */
    override fun completeLogin(
        localAccountId: String,
        tokensMap: Map<String, String>,
        products: List<AuthProductV2>,
        userProfile: AuthAccountProfile,
        parsedAid: String,
        authAccountType: AuthAccountType,
        authEnvironment: AuthEnvironment
    ): Observable<Boolean> {
        safe.d(TAG, "completeLogin")

        // fromCallable defers all work until subscription, so nothing is checked, persisted or
        // dispatched unless the caller subscribes.
        return Observable.fromCallable {
            checkIfAccountAvailable(
                localAccountId,
                "Cannot complete login flow, no such account id"
            )

            // Drops workspaces whose status is not AVAILABLE but keeps products left with none.
            // Example: product A with [available, pending] and B with [pending] become A
            // [available] and B [].
            val availableSites = products.map { it.copy(workspaces = it.workspaces.filter { site -> site.status == AuthWorkspace.SiteStatus.AVAILABLE }) }
            // With the example above, A still has a workspace, so the state is AVAILABLE; only
            // when every product's list is empty does it become ERROR_NO_SITES.
            val siteState = if (availableSites.any { it.workspaces.isNotEmpty() }) {
                AuthSiteState.AVAILABLE
            } else {
                AuthSiteState.ERROR_NO_SITES
            }

            val newAuthAccount = AuthAccount(
                localId = localAccountId,
                accountType = authAccountType,
                remoteId = parsedAid,
                authSignInState = AuthSignInState.SIGNED_IN,
                authSiteState = siteState,
                tokens = tokensMap,
                products = availableSites,
                userProfile = userProfile,
                authError = null,
                authEnvironment = authEnvironment
            )

            safe.d(TAG, "Persist new account.")
            // Storage comes first; if it rejects the account, the store is left untouched and
            // false is returned.
            val accountCreated = storage.addAccount(newAuthAccount)
            if (accountCreated) {
                safe.d(TAG, "Account persisted. Notify listeners.")

                // Collects the local ids of every store entry carrying this remote id. The filter
                // runs over all accounts, so the entry for localAccountId itself is included when
                // it already has this remote id. A complete (non-partial) duplicate is logged but
                // not treated differently.
                val duplicateLocalIds = store.state.accountsMap().values
                    .filter { parsedAid == it.remoteId }
                    .onEach { account ->
                        if (!account.isAccountPartial()) {
                            safe.wtf(TAG, IllegalStateException("AuthState has duplicate complete account"), "AuthState has duplicate complete account.")
                        }
                    }
                    .map { it.localId }

                if (duplicateLocalIds.isNotEmpty()) {
                    // One action both signs this account in and removes the listed duplicates, so
                    // listeners never see both at once.
                    store.dispatch(AccountAction.UpdateAccountToSignedInAndDeleteDuplicateAccounts(
                        localAccountId = localAccountId,
                        remoteId = parsedAid,
                        tokens = tokensMap,
                        productList = availableSites,
                        userProfile = userProfile,
                        duplicateAccountLocalIds = duplicateLocalIds,
                        authAccountType = authAccountType,
                        authEnvironment = authEnvironment
                    ))
                } else {
                    // No other entry has this remote id, so only this account is moved to signed
                    // in.
                    store.dispatch(AccountAction.UpdateAccountToSignedIn(
                        localAccountId = localAccountId,
                        remoteId = parsedAid,
                        tokens = tokensMap,
                        productList = availableSites,
                        userProfile = userProfile,
                        authAccountType = authAccountType,
                        authEnvironment = authEnvironment
                    ))
                }
            } else {
                safe.e(TAG, "Failed to persist account.")
            }
            return@fromCallable accountCreated
        }.subscribeOn(singleThreadedStoreUpdateScheduler)
    }

    /**
     * Follows the same persist-then-dispatch order as completeLogin, but for a PARTIAL account
     * with no products and site state NOT_SET. It emits the storage result and does no duplicate
     * remote-id handling.
     */
    override fun addPartialAccount(
        localAccountId: String,
        tokensMap: Map<String, String>,
        userProfile: AuthAccountProfile,
        parsedAid: String,
        authAccountType: AuthAccountType,
        authEnvironment: AuthEnvironment
    ): Single<Boolean> {
        safe.d(TAG, "addPartialAccount")

        return Single.fromCallable {
            checkIfAccountAvailable(
                localAccountId,
                "Cannot add partial account, no such account id"
            )

            // The account starts with an empty product list and NOT_SET site state.
            val newAuthAccount = AuthAccount(
                localId = localAccountId,
                accountType = authAccountType,
                remoteId= parsedAid,
                authSignInState = AuthSignInState.PARTIAL,
                authSiteState = AuthSiteState.NOT_SET,
                tokens = tokensMap,
                products = emptyList(),
                userProfile = userProfile,
                authError = null,
                authEnvironment = authEnvironment
            )

            safe.d(TAG, "Persist new account.")
            val partialAccountCreated = storage.addAccount(newAuthAccount)
            if (partialAccountCreated) {
                safe.d(TAG, "Account persisted. Notify listeners.")
                store.dispatch(
                    AccountAction.UpdateAccountToPartial(
                        localAccountId = localAccountId,
                        remoteId = parsedAid,
                        tokens = tokensMap,
                        userProfile = userProfile,
                        authAccountType = authAccountType,
                        authEnvironment = authEnvironment
                    )
                )
            } else {
                safe.e(TAG, "Failed to persist account.")
            }
            return@fromCallable partialAccountCreated
        }.subscribeOn(singleThreadedStoreUpdateScheduler)
    }

    /**
     * Adds one workspace under the product ids configured for the module, first in storage and
     * then in the store, and emits whether storage accepted it.
     */
    override fun addSite(
        localAccountId: String,
        workspace: AuthWorkspace
    ): Single<Boolean> {
        safe.d(TAG, "addSite")

        return Single.fromCallable {
            checkIfAccountAvailable(
                localAccountId,
                "Cannot add site to an account, no such account id"
            )
            // The product ids come from config rather than from the workspace, and the same list
            // goes to storage and to the action so both stay in step.
            val productIds = config.productIds.map { it.value }

            // A false result leaves the store unchanged.
            val added = storage.addSite(localAccountId, productIds, workspace)
            if (added) {
                store.dispatch(
                    AccountAction.AddSite(
                        localAccountId = localAccountId,
                        productIds = productIds,
                        workspace = workspace
                    )
                )
            } else {
                safe.e(TAG, "Failed to persist a site pending creation in account.")
            }
            return@fromCallable added
        }.subscribeOn(singleThreadedStoreUpdateScheduler)
    }

    /**
     * Removes a workspace from an account, persisting first and dispatching only on success.
     */
    override fun removeSite(localAccountId: String, site: AuthWorkspace): Single<Boolean> {
        safe.d(TAG, "Remove Site")

        return Single.fromCallable {
            checkIfAccountAvailable(
                localAccountId,
                "Cannot remove site to an account, no such account id"
            )

            // The check above happens inside the callable, so a missing account becomes an error
            // of the Single rather than a throw at call time.
            val removed = storage.removeSite(localAccountId, site)
            if (removed) {
                store.dispatch(AccountAction.RemoveSite(localAccountId, site))
            } else {
                safe.e(TAG, "Failed to persist the site remove in account")
            }
            removed
        }.subscribeOn(singleThreadedStoreUpdateScheduler)
    }

    /**
     * Changes one site's status in storage and then in the store, and reads back the account's
     * workspaces that match the site. When storage rejects the update, the callable produces null
     * instead of a list.
     */
    override fun updatePendingSiteStatus(
        localAccountId: String,
        site: AuthWorkspace,
        status: AuthWorkspace.SiteStatus
    ): Single<List<AuthWorkspace>> {
        safe.d(TAG, "updatePendingSiteStatus")

        return Single.fromCallable<List<AuthWorkspace>> {
            checkIfAccountAvailable(
                localAccountId,
                "Cannot update the site status, no such account id"
            )
            val updated = storage.updateSiteStatus(localAccountId, site, status)
            return@fromCallable if (updated) {
                store.dispatch(
                    AccountAction.UpdateSiteStatus(
                        localAccountId = localAccountId, workspace = site, status = status
                    )
                )

                // Read after the dispatch so the returned workspaces carry the new status;
                // matching on both productId and cloudId leaves out the same cloud site listed
                // under another product.
                val account = store.state.accountsMap()[localAccountId]
                val updatedWorkspaces = account?.products?.flatMap { it.workspaces }?.filter {
                    it.productId == site.productId && it.cloudId == site.cloudId
                }
                updatedWorkspaces
            } else {
                safe.e(TAG, "Failed to update site status.")
                null
            }
        }.subscribeOn(singleThreadedStoreUpdateScheduler)
    }

    /**
     * Merges freshly fetched products with the account's pending and joining sites, so sites
     * tracked locally survive a refresh. Example: fetched [P1:{c1}] and joining [P1:{c2}, P2:{c3}]
     * give [P1:{c1,c2}, P2:{c3}].
     */
    private fun mergeUnavailableSitesInAccount(
        products: List<AuthProductV2>,
        authAccount: AuthAccount
    ): List<AuthProductV2> {
        // pendingAndJoiningSites is a list of products, each holding its own workspaces.
        val joiningSites = authAccount.pendingAndJoiningSites
        val availableProductsHaveWorkspaces = products.any { it.workspaces.isNotEmpty() }

        // if there are no sites to add just return our products
        if (joiningSites.isEmpty()) { return products }

        // none of the given products has sites, so the joining sites make up the whole list
        if (!availableProductsHaveWorkspaces) { return joiningSites }

        // copy the products into a mutable list
        val availableProductList = products.map { it.copy() }.toMutableList()
        // Each joining product replaces its fetched counterpart at the end of the list, so
        // products without joining sites end up ahead of merged ones.
        for (localProduct in joiningSites) {
            // get the existing product from the calling param
            val apiProduct = availableProductList.firstOrNull { it.productId == localProduct.productId }
            // work out the sites we need to add
            val apiSites = apiProduct?.workspaces ?: emptyList<AuthWorkspace>()
            // Fetched workspaces come first and distinctBy keeps the first occurrence, so when
            // both sides hold the same cloudId the fetched workspace wins.
            val allSites = (apiSites + (localProduct.workspaces)).distinctBy { it.cloudId }
            // Apart from workspaces, the merged product takes its fields from the local product,
            // not from the fetched one.
            val newProduct = localProduct.copy(
                workspaces = allSites
            )
            // availableProductList is a separate mutable copy, so removing and adding here does
            // not touch the caller's products list.
            if (apiProduct != null) { availableProductList.remove(apiProduct) }
            availableProductList.add(newProduct)
        }
        return availableProductList
    }

    /**
     * Searches accounts in any sign-in state and returns the first match in map iteration order;
     * with duplicate remote ids, which one comes back depends on that order.
     */
    override fun getAccountWithRemoteId(remoteId: String): AuthAccount? {
        val accounts = store.state.accountsMap().values
        return accounts.firstOrNull { it.remoteId == remoteId }
    }

    /**
     * Works like updatePendingSiteStatus but stores a local notification id for the site, and
     * likewise produces null when storage rejects the change.
     */
    override fun updateAvailableSiteLocalNotificationId(
        localAccountId: String,
        site: AuthWorkspace,
        notificationId: Int
    ): Single<List<AuthWorkspace>> {
        safe.d(TAG, "updateAvailableSiteLocalNotificationId")
        return Single.fromCallable<List<AuthWorkspace>> {
            checkIfAccountAvailable(
                localAccountId,
                "Cannot update the site status, no such account id"
            )
            // Storage first; the store and the returned list change only when it succeeds.
            val updated = storage.updateSiteLocalNotificationId(localAccountId, site, notificationId)
            return@fromCallable if (updated) {
                store.dispatch(
                    AccountAction.UpdateSiteLocalNotificationId(
                        localAccountId,
                        site,
                        notificationId
                    )
                )
                // Read after the dispatch so the matching workspaces carry the new notification
                // id.
                val account = store.state.accountsMap()[localAccountId]
                val updatedWorkspaces = account?.products
                    ?.flatMap { it.workspaces }
                    ?.filter { it.productId == site.productId && it.cloudId == site.cloudId }
                updatedWorkspaces
            } else {
                safe.e(TAG, "Failed to update site status.")
                null
            }
        }.subscribeOn(singleThreadedStoreUpdateScheduler)
    }

    /**
     * Runs on the calling thread rather than a scheduler and changes only the store, not storage.
     * An unknown id throws RuntimeException straight to the caller.
     */
    override fun loginFailed(accountId: String, reason: AuthError) {
        checkIfAccountAvailable(
            accountId,
            "Cannot mark account with error. No such accountId"
        )
        safe.e(TAG, "Login Failed: %s", reason.type)
        store.dispatch(AccountAction.SetAccountSignInStateToError(accountId, reason))
    }

    /**
     * Both refreshes run and their own results are ignored. The emitted value is read from the
     * store after both have finished, so it carries both updates. If either fails, the zip fails.
     */
    override fun refreshSitesAndProfileForLoggedInAccount(accountId: String): Single<AuthAccount> {
        return refreshSitesForLoggedInAccount(accountId)
            .zipWith(refreshProfileForLoggedInAccount(accountId)) { _, _ ->
                store.state.accountsMap()[accountId]!!
            }
    }

    /**
     * Fetches sites, merges locally joining sites, persists them and updates the store, then emits
     * the updated account. runCatching turns a missing account into an error Single instead of a
     * throw at call time.
     */
    override fun refreshSitesForLoggedInAccount(accountId: String): Single<AuthAccount> {
        return runCatching {
            checkIfAccountAvailable(
                accountId,
                "Cannot continue with refreshSitesForLoggedInAccount, account not found"
            )
        }.fold(onSuccess = {
            val authAccount = store.state.accountsMap()[accountId]
            val authToken = authAccount?.getAuthToken()
                ?: return@fold Single
                    .error<AuthAccount>(RuntimeException("Auth Token not found while fetching the sites"))
                    .subscribeOn(io)

            val authEnvironment = authAccount.authEnvironment!!
            getSitesAndHandleError(accountId, authToken, authEnvironment)
                .subscribeOn(io)
                .observeOn(singleThreadedStoreUpdateScheduler)
                .toSingle()
                .flatMap { products ->
                    val state = store.state
                    // The account can be removed while the network call runs, so it is checked
                    // again once work is back on the store-update scheduler.
                    if (!isAccountAvailableInStore(accountId)) {
                        safe.e(TAG, "Cannot update sites. Account not available any more")
                        return@flatMap Single
                            .error<AuthAccount>(RuntimeException("Account not available anymore"))
                            .subscribeOn(io)
                    }

                    // Taken from the state captured just before the check.
                    val account = state.accountsMap()[accountId]!!
                    // Keeps pending and joining sites that the fetched list doesn't contain.
                    val newProducts = mergeUnavailableSitesInAccount(products, account)

                    // Storage first; the store is updated only when this succeeds.
                    val sitesUpdated = storage.updateAccountProducts(accountId, newProducts)
                    if (sitesUpdated) {
                        store.dispatch(AccountAction.UpdateAccountProducts(accountId, newProducts))
                        // Re-read after the dispatch so the emitted account has the new products.
                        return@flatMap Single.just(store.state.accountsMap()[accountId]!!)
                            .subscribeOn(io)
                    } else {
                        return@flatMap Single
                            .error<AuthAccount>(RuntimeException("Unable to update account with new sites"))
                            .subscribeOn(io)
                    }
                }.onErrorResumeNext {
                    // Swallows the error when the account still exists and its site state is
                    // neither AVAILABLE nor REFRESHING. Example: after doOnSiteError set
                    // ERROR_NO_INTERNET_CONNECTIVITY, the caller gets the unchanged account, whose
                    // site state describes the failure. A storage failure after a successful fetch
                    // leaves the state AVAILABLE, so that error is passed on.
                    val account = store.state.accountsMap()[accountId]
                    return@onErrorResumeNext if (account != null && account.authSiteState != AuthSiteState.AVAILABLE && account.authSiteState != AuthSiteState.REFRESHING) {
                        Single.just(account).subscribeOn(io)
                    } else {
                        Single
                            .error<AuthAccount>(it)
                            .subscribeOn(io)
                    }
                }
        }, onFailure = {
            return@fold Single.error(it)
        })
    }

    /**
     * Gets a fresh token for the stored account, fetches the profile from the environment's
     * private API host, and persists it to storage and the store before emitting the updated
     * account. A missing account becomes an error Single through runCatching.
     */
    override fun refreshProfileForLoggedInAccount(accountId: String): Single<AuthAccount> {
        return runCatching {
            checkIfAccountAvailable(
                accountId,
                "Cannot continue with refreshProfileForLoggedInAccount, account not found"
            )
        }.fold(onSuccess = {
            val authAccount = store.state.accountsMap()[accountId]
            val authToken = authAccount!!.getAuthToken()
                ?: return@fold Single
                    .error<AuthAccount>(RuntimeException("Auth Token not found while fetching the user profile"))
                    .subscribeOn(io)

            val authEnvironment = authAccount.authEnvironment!!
            val domainEntry = config.findDomainEntry(authEnvironment)
            return@fold getFreshTokenIfRequiredForStoredAccount(accountId).flatMap { refreshedToken ->
                loginUseCase
                    .getProfileForUser(
                        baseUrl = domainEntry!!.apiPrivateHost,
                        authToken = refreshedToken
                    )
                    .subscribeOn(io)
                    .observeOn(singleThreadedStoreUpdateScheduler)
                    .toSingle()
                    .onErrorResumeNext {
                        // Wrong credentials become InvalidTokenError so callers can tell an
                        // invalid token apart from other profile failures, which pass through
                        // unchanged.
                        if (it is ValidationError && it.errorType == ValidationError.Type.WRONG_CREDENTIALS) {
                            Single.error(InvalidTokenError("Unable to update profile, Invalid token"))
                        } else {
                            Single.error(it)
                        }
                    }
                    .flatMap { profile ->
                        // persist the fetched profile and emit the updated account
                        if (updateStoreWithNewProfile(accountId, getAuthAccountProfile(profile!!))) {
                            // Re-read after updateStoreWithNewProfile dispatched, so the emitted
                            // account carries the new profile.
                            Single.just(store.state.accountsMap()[accountId]!!)
                        } else {
                            Single.error<AuthAccount>(RuntimeException("Unable to update account with new profile"))
                        }
                    }
            }
        }, onFailure = {
            return@fold Single.error(it)
        })
    }

    /**
     * Fetches sites and profile for a login in progress and zips them into one response together
     * with the token used for the profile call. Both calls use the mobile token flow context.
     * Nothing here writes to storage, although site states are dispatched to the store along the
     * way.
     */
    override fun getSitesAndProfileForAccountBeingLoggedIn(
        accountId: String,
        accountToken: AuthToken,
        authEnvironment: AuthEnvironment
    ): Observable<Pair<SitesAndProfileResponse, AuthToken?>> {
        // One context object is shared by the site and profile calls.
        val useCaseContext = UseCaseContext(GASAuthEvents.AuthScreen.MOBILE_TOKEN_FLOW_SCREEN)

        val siteObservable = getSitesAndHandleError(
            accountId = accountId,
            authToken = accountToken,
            authEnvironment = authEnvironment,
            useCaseContext = useCaseContext
        )

        // Recorded when the observable is built, not when it is subscribed.
        authAnalytics.taskStart(GASAuthEvents.AuthTaskId.PROFILE_REST_API)
        val profileObservable = getProfileForAccountBeingLoggedIn(
            accountId = accountId,
            accountToken = accountToken,
            authEnvironment = authEnvironment,
            useCaseContext = useCaseContext
        )
            .doOnNext {
                // Marked a success on the profile emission, before the zip combines it with the
                // sites.
                authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.PROFILE_REST_API)
            }
            .doOnError {
                authAnalytics.taskFail(GASAuthEvents.AuthTaskId.PROFILE_REST_API, error = it)
                safe.e(TAG, "getProfileAndHandleError: Unknown error while fetching profile")
                // A profile failure resets the site state to NOT_SET, replacing whatever the site
                // fetch dispatched.
                store.dispatch(AccountAction.SetAccountSiteState(accountId, AuthSiteState.NOT_SET))
            }

        // zip waits for one emission from each source; an error from either one fails the whole
        // result.
        return Observable.zip(
            siteObservable,
            profileObservable
        ) { sites, profileAndToken ->
            val (profile, token) = profileAndToken
            // Turns the REST profile into the stored profile model; the remote id is read straight
            // from the response.
            val authProfile = getAuthAccountProfile(profile)

            // Create an SitesAndProfileResponse response
            val sitesAndProfileResponse = SitesAndProfileResponse(
                products = sites,
                profile = authProfile,
                remoteId = profile.remoteId
            )

            // Pack it into a Pair with the token that was used for the REST calls
            return@zip Pair(sitesAndProfileResponse, token)
        }
    }

    /**
     * Scans only signed-in accounts, so a partial account with this remote id is not returned.
     */
    override fun getSignedInAccountWithRemoteId(remoteId: String): AuthAccount? {
        for (account in getSignedInAuthAccountMap().values) {
            if (remoteId == account.remoteId) return account
        }
        return null
    }

    /**
     * Reads the current state directly; null when the local id is unknown.
     */
    override fun getAccount(accountLocalId: String): AuthAccount? {
        return store.state.accountsMap()[accountLocalId]
    }

    /**
     * Delegates to the top-level createAuthAccount, passing this instance's collaborators and a
     * coroutine dispatcher that wraps the store-update scheduler.
     */
    @TrelloPublicApi
    override suspend fun createAuthAccount(environment: AuthEnvironment, tokens: AuthTokenOAuth): Result<AuthAccount> {
        return createAuthAccount(
            authAnalytics = authAnalytics,
            loginUseCase = loginUseCase,
            authTokenModuleApi = authTokenModuleApi,
            ioScheduler = io,
            config = config,
            accountUpdateDispatcher = SchedulerCoroutineDispatcher(singleThreadedStoreUpdateScheduler),
            store =  store,
            storage = storage,
            environment = environment,
            authTokenOAuth = tokens
        )
    }

    /**
     * Local ids of every account in the current state, whatever its sign-in state.
     */
    override fun retrieveAllLocalIds(): Set<String> = store.state.accountsMap().keys

    /**
     * filterAccounts throws IllegalArgumentException when email, siteUrl and cloudId are all null
     * or empty.
     */
    override fun getFilteredSignedInAuthAccounts(
        email: String?,
        siteUrl: String?,
        cloudId: String?
    ): Set<AuthAccount> {
        val accounts = getSignedInAuthAccountMap().values
        return filterAccounts(accounts, email, siteUrl, cloudId)
    }

    /**
     * Same filtering as getFilteredSignedInAuthAccounts, but it also searches partial accounts.
     */
    override fun getFilteredSignedInOrPartialAccounts(
        email: String?,
        siteUrl: String?,
        cloudId: String?
    ): Set<AuthAccount> {
        // TODO, would be nice if set accepted collections as well during initialisation
        val accounts = mutableSetOf<AuthAccount>()
        // The set drops an account that appears in both maps, judged by AuthAccount equality.
        accounts.addAll(getSignedInAuthAccountMap().values)
        accounts.addAll(partialAuthAccountMap.values)
        return filterAccounts(accounts, email, siteUrl, cloudId)
    }

    /**
     * Removes the account from storage first; only then does it revoke OAuth tokens, remove the
     * account from the store and report stats. The work runs on the store-update scheduler and the
     * result is observed on io.
     */
    override fun logout(
        accountId: String,
        accountStatsReporter: AccountStatsReporter
    ): Single<LogoutStatus> {
        return Single.fromCallable {
            val accountToRemove = store.state.accountsMap()[accountId]
            // An unknown id is reported as a status rather than as an error of the Single.
            if (accountToRemove == null) {
                safe.e(TAG, Exception("ERR_LOGOUT_NO_SUCH_ACCOUNT"), "Error in logout.")
                return@fromCallable LogoutStatus.ERR_LOGOUT_NO_SUCH_ACCOUNT
            }

            // If storage removal fails, the store, the tokens and the stats are left alone.
            if (storage.removeAccount(accountId)) {
                safe.d(TAG, "Account removed from storage.")
                // revoke the oauth token
                if ((accountToRemove.accountType == AuthAccountType.OAUTH)) {
                    // Accounts of other types skip revocation.
                    val authToken = accountToRemove.getAuthToken()
                    // An account without an environment has nothing to revoke against, so
                    // revocation is skipped.
                    accountToRemove.authEnvironment?.let { environment ->
                        val value = authToken!!.getValue()
                        // Only OAuth token values are sent for revocation.
                        if (value is AuthTokenEnum.TypeOAuth) {
                            revokeTokensAysnc(value.oauthToken, environment, LOGOUT_REASON_AUTH_INTERNAL_API)
                        }
                    }
                }
                // Dispatched right after revocation is started; the status does not wait for it
                // and does not depend on it.
                store.dispatch(AccountAction.RemoveAccount(accountId))
                // Stats are reported after the store change, so they reflect the remaining
                // accounts.
                accountStatsReporter.report()

                return@fromCallable LogoutStatus.LOGOUT_SUCCESS
            } else {
                safe.e(TAG, Exception("ERR_LOGOUT_REMOVAL_FAILED"), "Error in logout.")
                return@fromCallable LogoutStatus.ERR_LOGOUT_REMOVAL_FAILED
            }
        }
            .subscribeOn(singleThreadedStoreUpdateScheduler)
            .observeOn(io)
    }

    /**
     * Replaces tokens, type, profile and products of an existing account, merging locally joining
     * sites into the products, and emits the updated account. Both a missing account and an empty
     * token map are rejected before any scheduler hop.
     */
    override fun updateAccount(
        accountId: String,
        tokensMap: Map<String, String>,
        authAccountType: AuthAccountType,
        userProfileResponse: AuthAccountProfile,
        authProducts: List<AuthProductV2>
    ): Observable<AuthAccount?> {
        return runCatching {
            checkIfAccountAvailable(
                accountId,
                "AuthInternal::updateAccount account not found"
            )
        }.fold(onSuccess = {
            if (tokensMap.isEmpty()) {
                // An empty map would wipe the account's tokens, so it is turned into an error
                // before anything is written.
                safe.e(TAG, "Cannot update store with new profile and tokens. Empty tokens after parsing cookie.")
                return@fold Observable.error(RuntimeException("Cannot create account. Empty tokens after parsing cookie."))
            }
            return@fold Observable.fromCallable {
                val success = updateAccountInStore(
                    accountId,
                    tokensMap,
                    authAccountType,
                    userProfileResponse,
                    authProducts
                )

                // The account is re-read after the dispatch so the emission reflects the update.
                if (success) {
                    return@fromCallable store.state.accountsMap()[accountId]
                } else {
                    throw RuntimeException("Could not update account")
                }
            }
                .subscribeOn(singleThreadedStoreUpdateScheduler)
                .observeOn(io)
        }, onFailure = {
            return@fold Observable.error(it)
        })
    }

    /**
     * Null when the account has no environment or the config has no domain entry for it.
     */
    override fun getAuthDomainConfigForAccount(account: AuthAccount): AuthDomainConfig? {
        val environment = account.authEnvironment ?: return null
        val domainEntry = config.findDomainEntry(environment)
        return domainEntry?.let { AuthDomainConfig(it) }
    }

    /**
     * Chooses among refreshing, expanding scope or returning the token as it is, and persists any
     * new tokens. It runs on the single-threaded refresh scheduler, so concurrent requests are
     * handled one at a time, and refreshes block that thread while the network call runs.
     */
    override fun getFreshTokenIfRequired(
        accountId: String,
        authToken: AuthToken?,
        authEnv: AuthEnvironment?,
        callerName: String
    ): Single<AuthToken> {
        return Single.fromCallable {
            checkIfAccountAvailable(
                accountId,
                "AuthInternal::getFreshTokenIfRequired account should not be null"
            )
            val account = store.state.accountsMap()[accountId]
            // A token and environment supplied by the caller, as in the login path, take
            // precedence over the stored ones.
            var authToken = authToken ?: account!!.getAuthToken()!!
            var authEnvironment = authEnv ?: account!!.authEnvironment
            // When the account is in any other sign-in state, refreshed tokens are written only to
            // the store and skip storage.
            val userAccount = account!!.authSignInState == AuthSignInState.SIGNED_IN
                    || account.authSignInState == AuthSignInState.PARTIAL
                    || account.authSignInState == AuthSignInState.ERROR_PARTIAL

            // api token is valid until expired.
            if (authToken.getAuthAccountType() == AuthAccountType.AA) {
                // Accounts of type AA hold API tokens, which are returned as they are.
                return@fromCallable authToken
            }

            var tokens = (authToken.getValue() as AuthTokenEnum.TypeOAuth).oauthToken
            // If the store is already updated, prefer latest tokens.
            store.state.accountsMap()[accountId]!!.takeIf { it.getAuthToken() != null }
                ?.let { tokens = (it.getAuthToken()!!.getValue() as AuthTokenEnum.TypeOAuth).oauthToken }

            // The decision is made on the tokens chosen above, which prefer the stored ones. With
            // None, the value returned is the caller's or stored token resolved earlier, not the
            // one read from the store.
            when (getTokenRefreshType(tokens)) {
                // Blocks this thread until the refreshed tokens have been written and returned.
                TokenRefreshType.Refresh -> authToken = getNewOAuthTokens(
                    accountId = accountId,
                    authToken = tokens,
                    authEnvironment = authEnvironment!!,
                    userAccount = userAccount,
                    callerName = callerName
                ).toBlocking().value()
                TokenRefreshType.Expansion -> {
                    // Checked explicitly because the call below needs an environment.
                    if (authEnvironment == null) throw IllegalArgumentException("auth environment cannot be null")
                    authToken = expandScope(
                        accountId = accountId,
                        tokens = tokens,
                        authEnvironment = authEnvironment!!,
                        userAccount = userAccount
                    )
                }
                // Nothing to do; the branch exists only so the when covers every case.
                TokenRefreshType.None -> Any()
            }
            return@fromCallable authToken
        }
            .subscribeOn(singleThreadedRefreshTokenScheduler)
            .observeOn(io)
    }

    /**
     * Uses the stored token and environment, with a fixed caller name.
     */
    override fun getFreshTokenIfRequiredForStoredAccount(accountId: String): Single<AuthToken> {
        return getFreshTokenIfRequiredForStoredAccount(
            accountId = accountId, callerName = "AuthInternalApi"
        )
    }

    /**
     * Null token and environment make getFreshTokenIfRequired fall back to the account's stored
     * values.
     */
    override fun getFreshTokenIfRequiredForStoredAccount(
        accountId: String,
        callerName: String
    ): Single<AuthToken> {
        return getFreshTokenIfRequired(
            accountId = accountId,
            authToken = null,
            authEnv = null,
            callerName = callerName
        )
    }

    /**
     * Field names differ between the two models: picture becomes pictureUrl and timezoneInfo
     * becomes timeZone.
     */
    internal fun getAuthAccountProfile(userProfileResponse: UserProfileResponse): AuthAccountProfile {
        return AuthAccountProfile(
            name = userProfileResponse.name,
            email = userProfileResponse.email,
            pictureUrl = userProfileResponse.picture,
            accountStatus = userProfileResponse.accountStatus,
            accountType = userProfileResponse.accountType,
            timeZone = userProfileResponse.timezoneInfo,
            locale = userProfileResponse.locale
        )
    }

    /**
     * Blocks the refresh thread on the suspend expandScope call, then switches to the store-update
     * scheduler to write the tokens, so token writes share a thread with the other store writes.
     */
    private fun expandScope(
        accountId: String,
        tokens: AuthTokenOAuth,
        authEnvironment: AuthEnvironment,
        userAccount: Boolean
    ): AuthToken {
        return runBlocking {
            val authTokenModuleApi = authTokenModuleApi
            // Scope expansion needs a refresh token, so its absence fails immediately.
            val refreshToken = tokens.refreshToken ?: throw IllegalArgumentException("Required value was null.")
            val response = authTokenModuleApi.expandScope(authEnvironment, refreshToken)
            val coroutineDispatcher = SchedulerCoroutineDispatcher(singleThreadedStoreUpdateScheduler)
            return@runBlocking withContext(coroutineDispatcher) {
                updateAccountAfterTokenRefresh(tokens, response, accountId, userAccount)
            }
        }
    }

    /**
     * The network call runs on io, and the token update that follows runs on the store-update
     * scheduler.
     */
    private fun getNewOAuthTokens(
        accountId: String,
        authToken: AuthTokenOAuth,
        authEnvironment: AuthEnvironment,
        userAccount: Boolean,
        callerName: String
    ): Single<AuthToken> {
        return authTokenModuleApi
            .getFreshOAuthTokens(authEnvironment, authToken, callerName)
            .subscribeOn(io)
            .observeOn(singleThreadedStoreUpdateScheduler)
            .map { freshAuthTokens ->
                updateAccountAfterTokenRefresh(authToken, freshAuthTokens, accountId, userAccount)
            }
    }

    /**
     * Merges the fresh tokens over the old ones and writes them, touching only the store when
     * userAccount is false. It returns a new AuthToken built from the merged map and throws when
     * the update fails, which fails the caller's stream.
     */
    internal fun updateAccountAfterTokenRefresh(
        authToken: AuthTokenOAuth,
        freshAuthTokens: AuthTokenOAuth,
        accountId: String,
        userAccount: Boolean
    ): AuthToken {
        val updatedTokens = getUpdatedTokensMap(authToken, freshAuthTokens)
        if (!updateStoreWithNewTokens(
                accountId = accountId,
                updatedTokens = updatedTokens,
                authAccountType = AuthAccountType.OAUTH,
                skipStorage = !userAccount
            )
        ) {
            throw RuntimeException("AuthInternal::getFreshTokenIfRequired Unable to update storage account with new tokens")
        }
        // accessToken and idToken are always set by getUpdatedTokensMap; refreshToken is present
        // only if the fresh tokens had one or the old map already held it.
        val updatedAuthToken = AuthToken(
            AuthTokenOAuth(
                updatedTokens["accessToken"]!!,
                updatedTokens["idToken"]!!,
                updatedTokens["refreshToken"]
            )
        )
        return updatedAuthToken
    }

    /**
     * Keeps products whose id is configured and adds an empty placeholder for each configured id
     * the response lacks. Example: configured [a, b] and response [a, x] give [a, b-empty], with x
     * logged as unexpected.
     */
    internal fun getAuthSitesList(
        products: List<AuthProductV2>,
        productIds: List<String>
    ): List<AuthProductV2> {
        // split api sites into validProducts and invalidProducts sites
        val (validProducts, invalidProducts) = products.partition { productIds.contains(it.productId.value) }

        // If any product without any sites, add so we store the full list of configured products
        val productsWithNoSites = productIds.filter { productKey ->
            products.find { it.productId.value == productKey} == null
        }.map { productKey ->
            AuthProductV2(ProductId(productKey), "", emptyList(), null)
        }

        // Products that aren't configured are logged and left out of the result.
        if (invalidProducts.isNotEmpty()) {
            unsafe.w(TAG, "Sites response does not seem to have all the expected product ids, invalid sites: [%s] , expected product ids: [%s]", invalidProducts.toString(), productIds.toString())
        }

        // Configured products from the response come first, followed by the placeholders.
        return validProducts + productsWithNoSites
    }

    /**
     * Keeps an account when any of its workspaces has this cloud id and, unless email is null or
     * empty, validate accepts email against the profile email. Example: with email "" every
     * account holding the cloud id is kept.
     */
    internal fun filterAccountsByEmailAndCloudId(
        accounts: List<AuthAccount>,
        email: String?,
        cloudId: String?
    ): Set<AuthAccount> {
        val isEmailEmpty = (email == null || email.isEmpty())

        return accounts
            .mapNotNull { account ->
                return@mapNotNull account.allWorkspaces.firstOrNull { site ->
                    val emailMatch = if (email != null) authTokenModuleApi.validate(email, account.userProfile?.email) else false
                    // A null or empty email accepts any account that has the cloud id.
                    return@firstOrNull (site.cloudId.value == cloudId && (isEmailEmpty || emailMatch))
                }?.let { return@mapNotNull account }
                return@mapNotNull null
            }
            .toSet()
    }

    /**
     * Parses the site URL once and returns an empty set when it is malformed. An account is kept
     * when one of its workspaces has the same host and the profile email equals email exactly,
     * unless email is null or empty; this path compares with equality, not validate.
     */
    internal fun filterAccountsByEmailAndSiteUrl(
        accounts: List<AuthAccount>,
        email: String?,
        siteUrlString: String?
    ): Set<AuthAccount> {
        val isEmailEmpty = (email == null ||email.isEmpty())
        val siteUrl = try {
            URL(siteUrlString)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            safe.wtf(TAG, e, "Unexpected site url passed format$siteUrlString")
            return emptySet()
        }

        return accounts.mapNotNull { account: AuthAccount ->
            return@mapNotNull account.allWorkspaces.firstOrNull { site: AuthWorkspace ->
                try {
                    // A workspace on another host doesn't match.
                    if (!site.isSiteUrlHostSameAs(siteUrl)) {
                        return@firstOrNull false
                    }
                } catch (e: MalformedURLException) {
                    // A workspace whose own URL can't be parsed is logged and then judged on email
                    // alone.
                    safe.wtf(TAG, e, "Unexpected url format in site " + site.workspaceUrl)
                }
                isEmailEmpty || account.userProfile?.email == email
            }?.let { return@mapNotNull account }
            return@mapNotNull null
        }.toSet()
    }

    /**
     * Logs a breadcrumb that lists the known local ids and then throws. Inside fromCallable or
     * runCatching the throw becomes an error of the stream; elsewhere it reaches the caller
     * directly.
     */
    private fun checkIfAccountAvailable(accountId: String, message: String) {
        if (!isAccountAvailableInStore(accountId)) {
            val errorMessage = getAccountUnavailableLoggingMessage(accountId, message)
            val e = RuntimeException(errorMessage)
            safe.recordBreadcrumb(errorMessage, emptyMap())
            throw e
        }
    }

    /**
     * Adds a bare AuthAccount with only its local id to the store, not to storage, and returns
     * true only when it was missing.
     */
    override fun restoreAccountIfNotAvailable(localAccountId: String): Boolean {
        if (!isAccountAvailableInStore(localAccountId)) {
            store.dispatch(AccountAction.AddAccount(AuthAccount(localAccountId)))
            return true
        }
        return false
    }

    /**
     * Checks the live store state, so the result can change between calls on different schedulers.
     */
    private fun isAccountAvailableInStore(localAccountId: String): Boolean {
        return retrieveAllLocalIds().contains(localAccountId)
    }

    /**
     * Trigger the getProfileForUser call in [LoginUseCase] and pair the profile with the token used for it.
     */
    private fun getProfileForAccountBeingLoggedIn(
        accountId: String,
        accountToken: AuthToken,
        authEnvironment: AuthEnvironment,
        useCaseContext: UseCaseContext = LoginUseCase.defaultContext
    ): Observable<Pair<UserProfileResponse, AuthToken?>> {
        // Looked up before the refresh; a missing entry fails inside flatMap and therefore reaches
        // subscribers as an error.
        val domainEntry = config.findDomainEntry(authEnvironment)
        // The token emitted by this refresh is the one paired with the profile, so callers learn
        // which token the call used.
        return getFreshTokenIfRequired(accountId, accountToken, authEnvironment, TAG)
            .toObservable()
            .flatMap<Pair<UserProfileResponse, AuthToken?>> { refreshedToken ->
                loginUseCase
                    .getProfileForUser(
                        baseUrl = domainEntry!!.apiPrivateHost,
                        authToken = refreshedToken,
                        useCaseContext = useCaseContext
                    )
                    .map { profileResponse ->
                        // Put the Token and the Profile into a Pair and pass it in
                        Pair(profileResponse!!, refreshedToken)
                    }
            }
    }

    /**
     * Trigger the getAccessibleProductsForUser call in [LoginUseCase] and handle the exceptional case.
     */
    private fun getSitesAndHandleError(
        accountId: String, authToken: AuthToken, authEnvironment: AuthEnvironment,
        useCaseContext: UseCaseContext = LoginUseCase.defaultContext
    ): Observable<List<AuthProductV2>> {
        // Refreshes the token, fetches accessible products, narrows them to the configured ids and
        // dispatches the resulting site state, or an error state on failure. A missing account
        // becomes an error observable.
        return runCatching {
            checkIfAccountAvailable(
                accountId,
                "Cannot continue with getSitesAndHandleError, account not found"
            )
        }.fold(onSuccess = {
            val productIds = config.productIds

            if (config.atlassianTenantsType == AtlassianTenants.NoAtlassianTenants) {
                // Dispatch sites ERROR_NO_SITES
                store.dispatch(AccountAction.SetAccountSiteState(accountId, AuthSiteState.ERROR_NO_SITES))
                // Configured with no Atlassian tenants, it skips both token refresh and network
                // and returns one empty product per configured id, after setting ERROR_NO_SITES.
                return@fold Observable.just(productIds.map { AuthProductV2(it, "", emptyList(), null) })
            }

            authAnalytics.taskStart(GASAuthEvents.AuthTaskId.AVAILABLE_SITES_REST_API)
            val domainEntry = config.findDomainEntry(authEnvironment)
            return@fold getFreshTokenIfRequired(
                accountId = accountId, authToken = authToken, authEnv = authEnvironment, callerName = TAG
            )
                .toObservable()
                .flatMap { refreshedToken ->
                    // Dispatch sites REFRESHING
                    store.dispatch(AccountAction.SetAccountSiteStateToRefreshing(accountId))
                    // Site state is set to REFRESHING only after the token refresh has succeeded.
                    loginUseCase
                        .getAccessibleProductsForUser(
                            baseUrl = domainEntry!!.apiPrivateHost,
                            authToken = refreshedToken,
                            productIds = productIds.map { it.value },
                            useCaseContext = useCaseContext
                        ).map { products ->
                            getAuthSitesList(products, productIds.map { it.value })
                        }
                        .doOnNext { products ->
                            authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.AVAILABLE_SITES_REST_API)
                            // AVAILABLE when any kept product has a workspace; otherwise
                            // ERROR_NO_SITES, including when only placeholders remain.
                            val siteState = if (products.any { it.workspaces.isNotEmpty() }) {
                                AuthSiteState.AVAILABLE
                            } else {
                                AuthSiteState.ERROR_NO_SITES
                            }
                            // Dispatched before the list reaches downstream operators such as the
                            // merge in refreshSitesForLoggedInAccount.
                            store.dispatch(AccountAction.SetAccountSiteState(accountId, siteState))
                        }
                        .doOnError(doOnSiteError(accountId))
                }
        }, onFailure = {
            return@fold Observable.error(it)
        })
    }

    /**
     * Only records analytics and dispatches a site state for each error; the error itself still
     * propagates to subscribers.
     */
    private fun doOnSiteError(accountId: String): Action1<Throwable> {
        return Action1 { t ->
            if (t is ValidationError) {
                authAnalytics.taskFail(GASAuthEvents.AuthTaskId.AVAILABLE_SITES_REST_API, error = t)
                // Wrong credentials and lost connectivity get their own site states; any other
                // validation error is treated as unknown.
                when (t.errorType) {
                    ValidationError.Type.WRONG_CREDENTIALS -> {
                        // The token is invalid
                        store.dispatch(AccountAction.SetAccountSiteState(accountId, AuthSiteState.ERROR_INVALID_TOKEN))
                    }
                    ValidationError.Type.NO_CONNECTIVITY -> {
                        store.dispatch(AccountAction.SetAccountSiteState(accountId, AuthSiteState.ERROR_NO_INTERNET_CONNECTIVITY))
                    }
                    else -> {
                        safe.e(TAG, t, "unknown error while loading sites")
                        store.dispatch(AccountAction.SetAccountSiteState(accountId, AuthSiteState.ERROR_UNKNOWN))
                    }
                }
            } else {
                // Errors that aren't ValidationError always map to ERROR_UNKNOWN.
                authAnalytics.taskFail(GASAuthEvents.AuthTaskId.AVAILABLE_SITES_REST_API, error = t)
                safe.e(TAG, t, "unknown error while loading sites")
                store.dispatch(AccountAction.SetAccountSiteState(accountId, AuthSiteState.ERROR_UNKNOWN))
            }
        }
    }

    /**
     * Copies matching entries into a new HashMap, so later store changes don't alter the returned
     * map.
     */
    private fun getSignedInAccounts(state: AuthState): Map<String, AuthAccount> {
        val accountsMap = state.accountsMap()
        val signedInAccounts = HashMap<String, AuthAccount>()

        for ((key, value) in accountsMap) {
            if (value.authSignInState == AuthSignInState.SIGNED_IN) {
                signedInAccounts[key] = value
            }
        }

        return signedInAccounts
    }

    /**
     * Same copy as getSignedInAccounts but selects accounts whose isAccountPartial() is true.
     */
    private fun getPartialAccounts(state: AuthState): Map<String, AuthAccount> {
        val accountsMap = state.accountsMap()
        val signedInAccounts = HashMap<String, AuthAccount>()

        for ((key, value) in accountsMap) {
            if (value.isAccountPartial()) {
                signedInAccounts[key] = value
            }
        }

        return signedInAccounts
    }

    /**
     * Example: siteUrl and cloudId both given produce the union of both matches; only email given
     * filters by email alone.
     */
    private fun filterAccounts(
        accountsToBeFiltered: Collection<AuthAccount>,
        email: String?,
        siteUrl: String?,
        cloudId: String?
    ): Set<AuthAccount> {
        // All three filters empty is rejected rather than returning every account.
        if ((email == null || email.isEmpty()) && (siteUrl == null || siteUrl.isEmpty())
            && (cloudId == null || cloudId.isEmpty())
        ) {
            throw IllegalArgumentException("filterAccounts: email and siteUrl and cloudId are  Empty")
        }

        // When siteUrl or cloudId is present, email only narrows each of those matches.
        if ((siteUrl != null && siteUrl.isNotEmpty()) || (cloudId != null && cloudId.isNotEmpty())) {
            val accounts = HashSet<AuthAccount>()
            if (siteUrl != null && siteUrl.isNotEmpty()) {
                val siteUrlFiltered = filterAccountsByEmailAndSiteUrl(
                    accounts = ArrayList(accountsToBeFiltered),
                    email = email,
                    siteUrlString = siteUrl
                )
                accounts.addAll(siteUrlFiltered)
            }
            if (cloudId != null && cloudId.isNotEmpty()) {
                val cloudIdFiltered = filterAccountsByEmailAndCloudId(
                    accounts = ArrayList(accountsToBeFiltered),
                    email = email,
                    cloudId = cloudId
                )
                accounts.addAll(cloudIdFiltered)
            }
            return accounts
        } else {
            val accounts = ArrayList(accountsToBeFiltered)
            // email is not null here: the first check throws when all three are empty, and this
            // branch means siteUrl and cloudId both are.
            return filterAccountsByEmail(accounts, email!!)
        }
    }

    /**
     * Matching uses authTokenModuleApi.validate, and accounts without a profile email are still
     * passed to it as null.
     */
    internal fun filterAccountsByEmail(accounts: List<AuthAccount>, email: String): Set<AuthAccount> {
        val filteredAccounts = HashSet<AuthAccount>()
        for (account in accounts) {
            val isEmailMatch = authTokenModuleApi.validate(email, account.userProfile?.email)
            if (isEmailMatch) {
                filteredAccounts.add(account)
            }
        }
        return filteredAccounts
    }

    /**
     * Returns false without touching the store when the account is unknown or storage rejects the
     * profile.
     */
    internal fun updateStoreWithNewProfile(accountId: String, userProfileResponse: AuthAccountProfile): Boolean {
        if (!isAccountAvailableInStore(accountId)) {
            safe.e(TAG, "Cannot update profile. No such accountId")
            return false
        }

        if (storage.updateAccountProfile(accountId, userProfileResponse)) {
            store.dispatch(AccountAction.UpdateAccountProfile(accountId, userProfileResponse))
            return true
        }

        return false
    }

    /**
     * skipStorage updates only the store; otherwise a failed storage write leaves the store
     * unchanged and returns false.
     */
    private fun updateStoreWithNewTokens(accountId: String, updatedTokens: Map<String, String>, authAccountType: AuthAccountType, skipStorage: Boolean = false): Boolean {
        if (!isAccountAvailableInStore(accountId)) {
            safe.e(TAG, "Cannot updateTokens. No such accountId")
            return false
        }

        // update the storage along side the store, unless skipStorage is set.
        if (!skipStorage && !storage.updateAccountTokens(accountId, updatedTokens, authAccountType)) {
            safe.e(TAG, "Failed to update tokens in storage.")
            return false
        }

        safe.d(TAG, "Tokens updated in storage.")
        store.dispatch(AccountAction.UpdateAccountTokens(accountId, updatedTokens, authAccountType))
        return true
    }

    /**
     * The state is captured before the availability check and read right after it on the same
     * scheduler.
     */
    private fun updateAccountInStore(
        accountId: String,
        updatedTokens: Map<String, String>,
        authAccountType: AuthAccountType,
        accountProfile: AuthAccountProfile,
        authProducts: List<AuthProductV2>
    ): Boolean {
        val currentState = store.state
        if (!isAccountAvailableInStore(accountId)) {
            safe.e(TAG, "Cannot updateAccount. No such accountId")
            return false
        }

        // merge new products without values with account products if available
        val account = currentState.accountsMap()[accountId]!!
        // Keeps the account's pending and joining sites that the given products lack.
        val newProducts = mergeUnavailableSitesInAccount(authProducts, account)

        // Storage first; the store is updated only on success.
        if (storage.updateAccount(accountId, updatedTokens, authAccountType, accountProfile, newProducts)) {

            safe.d(TAG, "Account updated in storage.")
            store.dispatch(AccountAction.UpdateAccount(accountId, updatedTokens, authAccountType, accountProfile, newProducts))
            return true
        }


        safe.e(TAG, "Failed to update account in storage.")
        return false
    }

    /**
     * Starts from every entry of the old tokens and overrides accessToken and idToken. Example:
     * old {accessToken: a, idToken: i, refreshToken: r} with fresh (a2, i2, no refresh token)
     * gives {a2, i2, r}.
     */
    private fun getUpdatedTokensMap(
        authToken: AuthTokenOAuth,
        refreshedTokens: AuthTokenOAuth
    ): Map<String, String> {
        val updatedTokens = HashMap<String, String>(authToken.toMap())
        updatedTokens["accessToken"] = refreshedTokens.accessToken
        updatedTokens["idToken"] = refreshedTokens.idToken
        refreshedTokens.refreshToken?.let { updatedTokens["refreshToken"] = it }
        return updatedTokens
    }

    /**
     * Returns true once the revoke call has been subscribed, not once it has completed. Completion
     * is not awaited, and a failure is only logged.
     */
    private fun revokeTokensAysnc(oauthToken: AuthTokenOAuth, environment: AuthEnvironment, reason: String): Boolean {
        // Without a domain entry for the environment, no revoke is attempted.
        config.findDomainEntry(environment) ?: return false

        try {
            // get token and revoke
            val single = authTokenModuleApi
                .revokeOAuthTokens(
                    authEnvironment = environment,
                    oauthToken = oauthToken,
                    reason = reason
                )
                .subscribeOn(io)
            single.subscribe({ }, {
                unsafe.e(TAG, "Revoke Token failed", it)
            })
            return true
        } catch (e: Exception) {
            unsafe.e(TAG, e, "Error when revoking refresh token.")
            return false
        }
    }

    /**
     * Example: message "M", id "x" and no accounts give "M and localId list is empty, localId:
     * [x]"; with ids a and b, the list reads "a,b".
     */
    private fun getAccountUnavailableLoggingMessage(accountId: String, message: String): String {
        val localIds = retrieveAllLocalIds()
        return if (localIds.isEmpty()) {
            String.format(Locale.US, "%s and localId list is empty, localId: [%s]", message, accountId)
        } else {
            String.format(Locale.US, "%s and localId list: %s, localId: [%s]", message, localIds.stream().collect(Collectors.joining(",")), accountId)
        }
    }

    companion object {
        /**
         * Also passed as the caller name for token refreshes started here.
         */
        const val TAG = "AuthInternalApi"
        private const val LOGOUT_REASON_AUTH_INTERNAL_API = "authInternalApi.logout"
    }
}
