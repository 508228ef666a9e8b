/*
 * Keeps the persisted authentication state: a map of accounts keyed by local id, held in memory
 * and written through a DataStore. retrieve() must run before any other method. It loads the
 * stored state or an empty one, brings the stored format to version 2 by turning old product lists
 * into AuthProductV2 entries, and drops expired partial accounts. It also fills in a missing
 * environment on AA accounts. Each mutating method copies the in-memory accounts, rebuilds the one
 * account it changes and passes a new AuthStateImpl to save(), which replaces the in-memory state
 * only after the write succeeds. Mutators return false when the write throws a DatakitException,
 * and all but removeAccount also return false for an unknown account id.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSiteState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthStateImpl
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.ProductId
import com.atlassian.mobilekit.module.authentication.utils.AaUtils
import com.atlassian.mobilekit.module.datakit.DatakitException

import java.io.IOException
import java.util.Collections

/**
 * Implements both the state-storage and the account-action contracts on the same in-memory state.
 * The analytics collaborator receives platform and login events, the data store holds the
 * serialized state and its format version number, and the migrator is only invoked from
 * initStateStore.
 */
class AuthStateStore(
    private val authAnalytics: AuthAnalytics,
    private val dataStore: DataStore,
    private val dataMigrator: DataMigrator
) : StateStorage<AuthState>, StorageActions {
    /**
     * Set by retrieve() and by each successful save(). Any method that reads it through
     * getStateCopy() before retrieve() has run throws UninitializedPropertyAccessException, so
     * retrieve() is the required first call.
     */
    private lateinit var persistedState: AuthState
    override fun initStateStore() {
        // Only delegates to the migrator. retrieve() does not call this, so any migration it
        // performs has effect only if this runs first.
        this.dataMigrator.migrateDataIfNeeded()
    }

    @Synchronized
    @Throws(IOException::class)
    override fun retrieve(): AuthState {
        return try {
            // A store that holds nothing yields an empty account map rather than null, so the
            // later steps always have a state to work on.
            persistedState = dataStore.retrieve() ?: getEmptyState()
            // A version of 0 is treated as already current: it is set to 2 before the checks
            // below. If the stored state still carries old product lists, the next check lowers it
            // again, so such data is still migrated.
            if (this.dataStore.getVersion() == 0) {
                dataStore.setVersion(STORAGE_VERSION)
            }
            // Guards against a state stamped as version 2 that still carries V1 product lists. The
            // version is forced back to 1 so the migration below runs, and the revert is reported
            // to analytics.
            if (dataStore.getVersion() > 1 && stateContainsAuthProductV1(
                    persistedState
                )
            ) {
                dataStore.setVersion(AUTH_PRODUCT_V1_STORAGE_VERSION)
                authAnalytics.trackPlatformEvent(GASAuthEvents.authStateVersionReverted)
            }
            // Worked example: stored version 1 with V1 products. The state is converted, version 2
            // is written, and the converted state is saved before the migration event is sent. A
            // version-2 state with no V1 lists skips this block entirely.
            if (dataStore.getVersion() != STORAGE_VERSION) {
                Sawyer.safe.d(TAG, "The current version of Auth File --> ${dataStore.getVersion()}")
                persistedState = migrateToAuthProductV2(persistedState)
                dataStore.setVersion(STORAGE_VERSION)
                save(persistedState)
                authAnalytics.trackPlatformEvent(GASAuthEvents.authStateMigrated)
            }
            // Runs after migration, so the cleanup works on AuthProductV2 data and any write it
            // makes is the migrated form.
            removeOldPartialAccountsAndUpdateAuthEnvironmentForAAAccounts()
            persistedState
        } catch (e: DatakitException) {
            val eMessage = e.message
            authAnalytics.trackPlatformEvent(GASAuthEvents.authStateRetrievalFailed, mapOf("error_reason" to (eMessage ?: "")))
            throw e
        }
    }

    @Synchronized
    override fun addAccount(saveAccount: AuthAccount): Boolean {
        // Duplicates are matched by remoteId, not by the localId key, so an account re-added under
        // a new localId still replaces its older entry.
        val copy = getStateCopy().accountsMap().toMutableMap()
        // Iterates over a separate list of the values so that removing entries from copy inside
        // the loop does not disturb the iteration.
        val it = ArrayList(copy.values).iterator()
        while (it.hasNext()) {
            val storedAccount = it.next()
            if (storedAccount.remoteId == saveAccount.remoteId) {
                // A partial account is never allowed to overwrite a complete one with the same
                // remoteId, and the method returns false without saving. A complete account
                // replacing another complete one is logged as an anomaly but still goes ahead.
                if (saveAccount.isAccountPartial() && !storedAccount.isAccountPartial()) {
                    Sawyer.safe.wtf(TAG, IllegalStateException("Partial account tried replacing complete account"), "Partial account tried replacing complete account")
                    return false
                } else if (!storedAccount.isAccountPartial()) {
                    Sawyer.safe.wtf(TAG, IllegalStateException("store has duplicate complete account"), "Store has duplication complete account.")
                }
                // Every stored entry with the same remoteId is removed, so after the insert below
                // at most one account per remoteId remains, keyed by the new localId.
                copy.remove(storedAccount.localId)
            }
        }
        copy[saveAccount.localId] = saveAccount

        return try {
            val newState = AuthStateImpl(copy.toMap())
            save(newState)
            // The event carries the account count after the change. For example, adding a fresh
            // account to a store of two sends 3.
            val eventProperties = mapOf<String, Any>("error_code" to copy.size)
            authAnalytics.trackEvent(GASAuthEvents.loginAccountAddedNew, eventProperties)
            true
        } catch (e: DatakitException) {
            Sawyer.unsafe.wtf(TAG, e, "Failed to persist adding an account")
            false
        }
    }

    @Synchronized
    override fun removeAccount(accountId: String): Boolean {
        // An unknown id makes the remove a no-op, but the unchanged map is still saved, and the
        // method returns true.
        val cachedAccounts = getStateCopy().accountsMap().toMutableMap()
        cachedAccounts.remove(accountId)
        return try {
            val authState = AuthStateImpl(cachedAccounts)
            save(authState)
            val eventProperties = mapOf<String, Any>("error_code" to cachedAccounts.size)
            authAnalytics.trackEvent(GASAuthEvents.loginAccountRemoved, eventProperties)
            true
        } catch (e: DatakitException) {
            Sawyer.unsafe.wtf(TAG, e, "Failed to persist account removal.")
            false
        }
    }

    @Synchronized
    override fun updateAccountProducts(
        accountId: String,
        updatedProducts: List<AuthProductV2>
    ): Boolean {
        val copy = getStateCopy().accountsMap().toMutableMap()
        if (!copy.containsKey(accountId)) {
            Sawyer.safe.e(TAG, "Failed to update account. No such accountId.")
            return false
        }
        val accountToUpdate = copy[accountId]
        // Site state is recomputed from the new products alone. Any product with at least one
        // workspace gives AVAILABLE; an empty list, or products that all have no workspaces, give
        // ERROR_NO_SITES. Whatever state was stored before is discarded.
        var siteStatus = AuthSiteState.AVAILABLE

        val hasSites = updatedProducts.any { it.workspaces.isNotEmpty() }
        if (!hasSites) {
            siteStatus = AuthSiteState.ERROR_NO_SITES
        }
        if (accountToUpdate != null) {
            // Rebuilds the account with the new products in an unmodifiable list and clears any
            // auth error. The stored tokens and userProfile must be non-null, or the !! throws a
            // NullPointerException that escapes this method.
            val updateAccount = with(accountToUpdate) {
                AuthAccount(
                    localId = localId,
                    accountType = accountType,
                    remoteId = remoteId,
                    authSignInState = authSignInState,
                    authSiteState = siteStatus,
                    tokens = tokens!!,
                    products = Collections.unmodifiableList(updatedProducts),
                    userProfile = userProfile!!,
                    authError = null,
                    authEnvironment = authEnvironment
                )
            }
            copy[accountId] = updateAccount
            return try {
                save(AuthStateImpl(copy))
                true
            } catch (e: DatakitException) {
                Sawyer.unsafe.wtf(TAG, e, "Failed to persist updatedAccount with products.")
                false
            }
        } else {
            Sawyer.safe.e(TAG, "There is no saved account to update Proudcts")
        }
        return false
    }

    @Synchronized
    override fun updateAccountProfile(
        accountId: String,
        accountProfile: AuthAccountProfile
    ): Boolean {
        val copy = getStateCopy().accountsMap().toMutableMap()
        if (!copy.containsKey(accountId)) {
            Sawyer.safe.e(TAG, "Failed to update account. No such accountId.")
            return false
        }
        val accountToUpdate = copy[accountId]
        if (accountToUpdate != null) {
            // Only the profile is replaced and the auth error is cleared. Products and site state
            // are kept, and stored tokens must be non-null because of the !!.
            val updateAccount = with(accountToUpdate) {
                AuthAccount(
                    localId = localId,
                    accountType = accountType,
                    remoteId = remoteId,
                    authSignInState = authSignInState,
                    authSiteState = authSiteState,
                    tokens = tokens!!,
                    products = products,
                    userProfile = accountProfile,
                    authError = null,
                    authEnvironment = authEnvironment
                )
            }
            copy[accountId] = updateAccount
            return try {
                save(AuthStateImpl(copy))
                true
            } catch (e: DatakitException) {
                Sawyer.unsafe.wtf(TAG, e, "Failed to persist account when updating the profile.")
                false
            }
        } else {
            Sawyer.safe.e(TAG, "There is no saved account to update profile")
        }
        return false
    }

    @Synchronized
    override fun updateAccountTokens(
        accountId: String,
        updatedTokens: Map<String, String>,
        accountType: AuthAccountType
    ): Boolean {
        val copy = getStateCopy().accountsMap().toMutableMap()
        if (!copy.containsKey(accountId)) {
            Sawyer.safe.e(TAG, "Failed to update account. No such accountId.")
            return false
        }
        // The lambda's last expression is the Boolean result. The elvis branch runs only if the
        // map lookup yields null despite the containsKey check above.
        return copy[accountId]?.let { savedAccount ->
            val savedAccountType = savedAccount.accountType
            // A change of account type is allowed and only logged. The caller's type is the one
            // written into the rebuilt account.
            if (savedAccountType != accountType) {
                Sawyer.safe.w(
                    TAG, "updateAccountTokens: Changing AccountType from %s to %s", savedAccountType, accountType
                )
            }
            val updateAccount = with(savedAccount) {
                AuthAccount(
                    localId = localId,
                    accountType = accountType,
                    remoteId = remoteId,
                    authSignInState = authSignInState,
                    authSiteState = authSiteState,
                    tokens = updatedTokens,
                    products = products,
                    userProfile = userProfile!!,
                    authError = null,
                    authEnvironment = authEnvironment
                )
            }
            // Writes back under the stored account's own localId rather than the accountId
            // argument.
            copy[savedAccount.localId] = updateAccount
            try {
                val newState = AuthStateImpl(copy.toMap())
                save(newState)
                true
            } catch (e: DatakitException) {
                Sawyer.unsafe.wtf(TAG, e, "Failed to persist updated account with tokens.")
                false
            }
        }
            ?: run {
                Sawyer.safe.e(TAG, "There is no saved account to update Tokens")
                false
            }
    }

    @Synchronized
    override fun addSite(
        accountId: String,
        productIds: List<String>,
        workspace: AuthWorkspace
    ): Boolean {
        val copy = getStateCopy().accountsMap().toMutableMap()
        if (!copy.containsKey(accountId)) {
            Sawyer.safe.e(TAG, "Failed to update account. No such accountId.")
            return false
        }

        // For each requested productId, the workspace is stamped with that productId and merged
        // into the account's product list.
        return copy[accountId]?.let { existingAccount ->
            val updatedProduct = existingAccount.products.toMutableList()
            productIds.forEach { productId ->
                val existingProduct = updatedProduct.find { it.productId.value == productId }
                val workspaceToAdd = workspace.copy(productId = ProductId(productId))
                // For an existing product, any workspace with the same cloudId is dropped before
                // the new one is appended, so re-adding a site replaces it. Example: productIds
                // ["a", "a"] with product a holding cloud X. The first pass replaces X, and the
                // second finds the just-added product and replaces X again, which still leaves one
                // X workspace.
                val updatedProductX = if (existingProduct != null) {
                    AuthProductV2(
                        productId = existingProduct.productId,
                        productDisplayName = existingProduct.productDisplayName,
                        workspaces = existingProduct.workspaces
                            .filterNot { it.cloudId == workspace.cloudId } + listOf(workspaceToAdd)
                    ).also {
                        // The old product is removed here and its rebuilt copy is appended below,
                        // so an updated product moves to the end of the list.
                        updatedProduct.remove(existingProduct)
                    }
                } else {
                    // A product created here has an empty display name.
                    AuthProductV2(
                        productId = ProductId(productId),
                        productDisplayName = "",
                        workspaces = listOf(workspaceToAdd)
                    )
                }

                updatedProduct.add(updatedProductX)
            }
            val updatedAccount = with(existingAccount) {
                AuthAccount(
                    localId = localId,
                    accountType = accountType,
                    remoteId = remoteId,
                    authSignInState = authSignInState,
                    authSiteState = authSiteState,
                    tokens = tokens!!,
                    products = Collections.unmodifiableList(updatedProduct),
                    userProfile = userProfile!!,
                    authError = null,
                    authEnvironment = authEnvironment
                )
            }
            copy[accountId] = updatedAccount
            try {
                val newState = AuthStateImpl(copy.toMap())
                save(newState)
                true
            } catch (e: DatakitException) {
                Sawyer.unsafe.wtf(TAG, e, "Failed to persist account update with site.")
                false
            }
        }
            ?: run {
                Sawyer.safe.e(TAG, "There is no saved account to add site")
                false
            }
    }

    @Synchronized
    override fun updateAccount(
        accountId: String,
        updatedTokens: Map<String, String>,
        accountType: AuthAccountType,
        accountProfile: AuthAccountProfile,
        updatedProductList: List<AuthProductV2>
    ): Boolean {
        val copy = getStateCopy().accountsMap().toMutableMap()
        if (!copy.containsKey(accountId)) {
            Sawyer.safe.e(TAG, "Failed to update account. No such accountId.")
            return false
        }
        return copy[accountId]?.let { savedAccount ->
            var siteStatus = savedAccount.authSiteState
            // Unlike updateAccountProducts, the stored site state is kept when sites exist; only
            // ERROR_NO_SITES is lifted to AVAILABLE. Example: a stored ERROR state with sites
            // stays ERROR, while a stored ERROR_NO_SITES with sites becomes AVAILABLE. No sites
            // always gives ERROR_NO_SITES.
            val hasSites = updatedProductList.any { it.workspaces.isNotEmpty() }
            if (!hasSites) {
                siteStatus = AuthSiteState.ERROR_NO_SITES
            } else if (siteStatus == AuthSiteState.ERROR_NO_SITES) {
                siteStatus = AuthSiteState.AVAILABLE
            }
            val savedAccountType = savedAccount.accountType
            if (savedAccountType != accountType) {
                Sawyer.safe.w(
                    TAG, "updateAccount: Changing AccountType from %s to %s", savedAccountType, accountType
                )
            }
            val updateAccount = with(savedAccount) {
                AuthAccount(
                    localId = localId,
                    accountType = accountType,
                    remoteId = remoteId,
                    authSignInState = authSignInState,
                    authSiteState = siteStatus,
                    tokens = Collections.unmodifiableMap(updatedTokens),
                    products = Collections.unmodifiableList(updatedProductList),
                    userProfile = accountProfile,
                    authError = null,
                    authEnvironment = authEnvironment
                )
            }
            copy[accountId] = updateAccount
            try {
                val newState = AuthStateImpl(copy.toMap())
                save(newState)
                true
            } catch (e: DatakitException) {
                Sawyer.unsafe.wtf(TAG, e, "Failed to persist account update.")
                false
            }
        }
            ?: run {
                Sawyer.safe.e(TAG, "There is no saved account to update the account")
                false
            }
    }

    /**
     * Converts each account's old product list into AuthProductV2 entries while keeping its other
     * fields, including any auth error. Stored tokens and userProfile must be non-null, or the !!
     * throws.
     */
    private fun migrateToAuthProductV2(stateToMigrate: AuthState): AuthState {
        val accountsV1 = stateToMigrate.accountsMap()
        val migratedAccount = accountsV1.mapValues { entry ->
            val existingAccount = entry.value
            // Only the first V1 product is read. Each of its productIds becomes one AuthProductV2
            // holding that product's whole site list, re-tagged with the id. Example: productIds
            // ["a", "b"] with 3 sites gives two products of 3 workspaces each. A null or empty
            // list gives no products.
            val updatedProducts = existingAccount.productList?.firstOrNull()?.let { productV1 ->
                productV1.productIds.map { productId ->
                    val siteList = productV1.siteList.map { site ->
                        AuthWorkspace.fromAuthSite(site, ProductId(productId))
                    }
                    AuthProductV2(
                        productId = ProductId(productId),
                        productDisplayName = "", // not possible to get the value
                        workspaces = siteList
                    )
                }
            } ?: emptyList()

            AuthAccount(
                localId = existingAccount.localId,
                accountType = existingAccount.accountType,
                remoteId = existingAccount.remoteId,
                authSignInState = existingAccount.authSignInState,
                authSiteState = existingAccount.authSiteState,
                tokens = existingAccount.tokens!!,
                products = updatedProducts,
                userProfile = existingAccount.userProfile!!,
                authError = existingAccount.authError,
                authEnvironment = existingAccount.authEnvironment
            )
        }
        return AuthStateImpl(migratedAccount)
    }

    @Synchronized
    override fun removeSite(accountId: String, site: AuthWorkspace): Boolean {
        // Removes the site by cloudId from every product of the account. A cloudId that is not
        // present leaves the products unchanged, but the account is still rebuilt and saved, and
        // the method returns true.
        val copy = getStateCopy().accountsMap().toMutableMap()
        if (!copy.containsKey(accountId)) {
            Sawyer.safe.e(TAG, "Failed to update account. No such accountId.")
            return false
        }

        var updatedProducts: List<AuthProductV2> = emptyList()

        copy[accountId]?.let { existingAccount ->
            val savedProducts = existingAccount.products

            // An account with no products returns false without saving.
            if (savedProducts.isNotEmpty()) {
                updatedProducts = savedProducts
                    .map {
                        val filteredWorkspaces = it.workspaces.filter { workspace ->
                            workspace.cloudId != site.cloudId
                        }
                        // Products are kept even when their workspace list becomes empty. The site
                        // state is not recomputed here, unlike in updateAccountProducts.
                        it.copy(workspaces = filteredWorkspaces)
                    }
            } else {
                return false
            }

            val updateAccount = with(existingAccount) {
                AuthAccount(
                    localId = localId,
                    accountType = accountType,
                    remoteId = remoteId,
                    authSignInState = authSignInState,
                    authSiteState = authSiteState,
                    tokens = tokens!!,
                    products = Collections.unmodifiableList(updatedProducts),
                    userProfile = userProfile!!,
                    authError = null,
                    authEnvironment = authEnvironment
                )
            }
            copy[accountId] = updateAccount
            return try {
                val newState = AuthStateImpl(copy.toMap())
                save(newState)
                true
            } catch (e: DatakitException) {
                Sawyer.unsafe.wtf(TAG, e, "Failed to persist after removing the site.")
                false
            }
        }
        return false
    }

    @Synchronized
    override fun updateSiteStatus(localAccountId: String, site: AuthWorkspace, status: AuthWorkspace.SiteStatus): Boolean {
        // Targets every workspace whose cloudId matches the given site's cloudId, across all of
        // the account's products.
        return mutateSite(localAccountId, site.cloudId) { it.copy(status = status) }
    }

    @Synchronized
    override fun updateSiteLocalNotificationId(localAccountId: String, site: AuthWorkspace, notificationId: Int): Boolean {
        return mutateSite(localAccountId, site.cloudId) { it.copy(notificationId = notificationId) }
    }

    /**
     * Shared path for per-workspace edits. It rejects an unknown account, or a cloudId found in
     * none of the account's workspaces, and otherwise applies the mutation to each matching
     * workspace and saves. This method is synchronized on the same monitor as its callers, which
     * is re-entrant, so calls from them do not block.
     */
    @Synchronized
    private fun mutateSite(
        localAccountId: String,
        cloudId: CloudId,
        mutation: (AuthWorkspace) -> AuthWorkspace
    ): Boolean {
        val copy = getStateCopy().accountsMap().toMutableMap()
        if (!copy.containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "Failed to update account. No such accountId.")
            return false
        }
        return copy[localAccountId]?.let { existingAccount ->
            if (existingAccount.allWorkspaces.none { it.cloudId == cloudId }) {
                Sawyer.safe.e(TAG, "There is no workspace to update site status")
                return false
            }

            val updatedProducts = existingAccount.products.map { product ->
                val mutatedWorkspaces = product.workspaces.map { workspace ->
                    if (workspace.cloudId == cloudId) {
                        mutation(workspace)
                    } else {
                        workspace
                    }
                }
                product.copy(workspaces = mutatedWorkspaces)
            }

            val updateAccount = with(existingAccount) {
                AuthAccount(
                    localId = localId,
                    accountType = accountType,
                    remoteId = remoteId,
                    authSignInState = authSignInState,
                    authSiteState = authSiteState,
                    tokens = tokens!!,
                    products = Collections.unmodifiableList(updatedProducts),
                    userProfile = userProfile!!,
                    authError = null,
                    authEnvironment = authEnvironment
                )
            }
            copy[localAccountId] = updateAccount
            try {
                val newState = AuthStateImpl(copy.toMap())
                save(newState)
                true
            } catch (e: DatakitException) {
                Sawyer.unsafe.wtf(TAG, e, "Failed to persist account update")
                false
            }
        }
            ?: run {
                Sawyer.safe.e(TAG, "There is no saved account to update site status")
                false
            }
    }

    @Synchronized
    private fun getEmptyState(): AuthState {
        return AuthStateImpl(mapOf())
    }

    @Synchronized
    private fun getStateCopy(): AuthState {
        // Copies the account map so that callers can build a modified map without touching
        // persistedState until save() succeeds.
        return AuthStateImpl(persistedState.accountsMap().toMap())
    }

    @Synchronized
    private fun removeOldPartialAccountsAndUpdateAuthEnvironmentForAAAccounts() {
        // Cleanup done at load time. It removes expired partial accounts and fills in a missing
        // environment on AA accounts, and writes once only if something changed.
        val cachedAccounts = getStateCopy().accountsMap().toMutableMap()
        val expiredAccounts = arrayListOf<AuthAccount>()
        var isAccountChanged = false
        for (account in cachedAccounts.values) {
            // An account is dropped only when it is partial and its token is older than
            // ALLOWED_PARTIAL_ACCOUNT_AGE_IN_DAYS, which is 10. All other accounts go through the
            // environment check instead.
            if (account.isAccountPartial() &&
                account.isAccountTokenOlderThanDays(ALLOWED_PARTIAL_ACCOUNT_AGE_IN_DAYS)
            ) {
                expiredAccounts.add(account)
            } else {
                // The update call sits before the || so that it runs for every remaining account.
                // With the operands swapped, short-circuiting would skip it once any account had
                // changed.
                isAccountChanged = updateAccountEnvIfRequired(account, cachedAccounts) || isAccountChanged
            }
        }
        Sawyer.safe.d(TAG, "%d expired partial accounts found", expiredAccounts.size)
        if (expiredAccounts.size != 0) {
            expiredAccounts.forEach {
                cachedAccounts.remove(it.localId)
            }
            isAccountChanged = true
        }

        // A failed cleanup write is logged, not rethrown. persistedState then keeps the loaded
        // state, and retrieve() still returns that state.
        if (isAccountChanged) {
            try {
                save(AuthStateImpl(cachedAccounts.toMap()))
            } catch (e: DatakitException) {
                Sawyer.unsafe.wtf(TAG, e, "Failed to persist new account.")
            }
        }
    }

    private fun updateAccountEnvIfRequired(
        account: AuthAccount,
        copy: MutableMap<String, AuthAccount>
    ): Boolean {
        // Acts only on AA accounts whose environment is null. Other accounts, and AA accounts that
        // already have one, return false and leave the map untouched.
        if (account.accountType == AuthAccountType.AA && account.authEnvironment == null) {
            val tokens = account.tokens
            if (tokens.isNullOrEmpty()) {
                Sawyer.unsafe.e(TAG, "no tokens found for account type ${account.accountType}")
            } else {
                // The environment is derived from the first token key. With a LinkedHashMap that
                // is the first key inserted. An AA account with null or empty tokens is only
                // logged and stays unchanged.
                val authEnvironment = AaUtils.getAuthEnvironmentForCookieName(
                    tokens.keys.first()
                )
                val aaAccount = AuthAccount(account, authEnvironment)
                copy[aaAccount.localId] = aaAccount
                return true
            }
        }
        return false
    }

    /**
     * Updates persistedState only after the write succeeds, so the in-memory state keeps its
     * previous value when the write throws and the exception is rethrown. Later reads through
     * getStateCopy() then see the state that is on disk.
     */
    private fun save(authState: AuthState) {
        try {
            dataStore.save(authState)
            persistedState = authState
        } catch (e: DatakitException) {
            throw e
        }
    }

    /**
     * True as soon as any account has a non-null, non-empty old product list. It is used to detect
     * V1 data under a newer version number.
     */
    private fun stateContainsAuthProductV1(state: AuthState): Boolean {
        for ((_, value) in state.accountsMap()) {
            val productList = value.productList
            if (!productList.isNullOrEmpty()) {
                return true
            }
        }
        return false
    }

    companion object {
        const val TAG = "AuthStateStore"
        /**
         * The format version written after migration; any other stored version, once the version-0
         * case is set to this value, triggers migrateToAuthProductV2.
         */
        const val STORAGE_VERSION = 2
        /**
         * Written when V1 product lists are found under a higher version, so that the following
         * check migrates them.
         */
        const val AUTH_PRODUCT_V1_STORAGE_VERSION = 1
        /**
         * Age threshold passed to isAccountTokenOlderThanDays when pruning partial accounts.
         */
        const val ALLOWED_PARTIAL_ACCOUNT_AGE_IN_DAYS = 10
    }
}
