/*
 * Applies account actions to a map of accounts keyed by local id and returns a new, read-only map
 * instead of changing the one passed in. The reduce method picks a private handler by action type.
 * Most handlers follow the same steps: they log and return the input map unchanged when the id is
 * missing, copy the map into a HashMap, rebuild one AuthAccount with some fields replaced, and
 * wrap the result in Collections.unmodifiableMap. Handlers that copy tokens or userProfile from
 * the stored account use !!, so they expect those fields to be non-null. The site-level handlers
 * also rebuild each product's workspace list, matching workspaces by cloudId.
 */
package com.atlassian.mobilekit.module.authentication.redux.reducers

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSignInState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSiteState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.ProductId
import com.atlassian.mobilekit.module.authentication.redux.reductor.Reducer
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import java.util.Collections

/**
 * Stateless reducer: each result depends only on the incoming map and action, so one instance can
 * serve any number of calls.
 */
internal class AccountReducer : Reducer<Map<String, AuthAccount>, AccountAction> {
    /**
     * Returns either the same map instance, when an action is rejected, or a fresh unmodifiable
     * copy; callers should not expect to mutate the result.
     */
    override fun reduce(
        state: Map<String, AuthAccount>,
        action: AccountAction,
    ): Map<String, AuthAccount> {
        // Used as an expression with no else branch, so the compiler needs every AccountAction
        // subtype to be covered; adding a new subtype will not compile until a branch is added
        // here.
        return when (action) {
            is AccountAction.AddAccount -> addAccount(state, action.account)
            is AccountAction.AddSite -> addSite(state, action.localAccountId, action.productIds, action.workspace)
            is AccountAction.RemoveAccount -> removeAccount(state, action.localAccountId)
            is AccountAction.RemoveSite -> removeSite(state, action.localAccountId, action.workspace)
            is AccountAction.SetAccountSignInStateToError -> setAccountSignInStateToError(state, action.localAccountId, action.authError)
            is AccountAction.SetAccountSiteState -> setAccountSiteState(state, action.localAccountId, action.state)
            is AccountAction.SetAccountSiteStateToRefreshing -> setAccountSiteStateToRefreshing(state, action.localAccountId)
            is AccountAction.UpdateAccount -> updateAccount(
                state,
                action.localAccountId,
                action.updatedTokens,
                action.accountType,
                action.accountProfile,
                action.updatedProduct,
            )
            is AccountAction.UpdateAccountProducts -> updateAccountProducts(state, action.localAccountId, action.updatedProducts)
            is AccountAction.UpdateAccountProfile -> updateAccountProfile(state, action.localAccountId, action.accountProfile)
            is AccountAction.UpdateAccountToPartial -> updateAccountToPartial(
                state,
                action.localAccountId,
                action.remoteId,
                action.tokens,
                action.userProfile,
                action.authAccountType,
                action.authEnvironment,
            )
            is AccountAction.UpdateAccountToSignedIn ->
                updateAccountToSignedIn(
                    state,
                    action.localAccountId,
                    action.remoteId,
                    action.tokens,
                    action.productList,
                    action.userProfile,
                    action.authAccountType,
                    action.authEnvironment,
                )
            is AccountAction.UpdateAccountToSignedInAndDeleteDuplicateAccounts ->
                updateAccountToSignedInAndDeleteDuplicateAccounts(
                    state,
                    action.localAccountId,
                    action.remoteId,
                    action.tokens,
                    action.productList,
                    action.userProfile,
                    action.duplicateAccountLocalIds,
                    action.authAccountType,
                    action.authEnvironment,
                )
            is AccountAction.UpdateAccountTokens -> updateAccountTokens(state, action.localAccountId, action.updatedTokens, action.accountType)
            is AccountAction.UpdateSiteLocalNotificationId -> updateSiteLocalNotificationId(state, action.localAccountId, action.workspace, action.notificationId)
            is AccountAction.UpdateSiteStatus -> updateSiteStatus(state, action.localAccountId, action.workspace, action.status)
            is AccountAction.AddSignedInAccountAndRemoveDuplicates -> addSignedInAccountAndRemoveDuplicates(
                state,
                action.localId,
                action.remoteId,
                action.environment,
                action.tokens,
                action.accountType,
                action.profile,
                action.products,
            )
        }
    }

    /**
     * Inserts a prebuilt account only if its localId is not already a key, so an existing account
     * is never overwritten by this action.
     */
    private fun addAccount(
        state: Map<String, AuthAccount>,
        account: AuthAccount,
    ): Map<String, AuthAccount> {
        if (state.containsKey(account.localId)) {
            Sawyer.safe.e(TAG, "addAccount: accountId already exists.")
            return state
        }

        // Copies before writing so the caller's map is left untouched; the unmodifiable wrapper
        // keeps later code from changing the returned state.
        val updatedState = HashMap(state)
        updatedState[account.localId] = account
        return Collections.unmodifiableMap(updatedState)
    }

    @Suppress("LongParameterList")
    private fun addSignedInAccountAndRemoveDuplicates(
        state: Map<String, AuthAccount>,
        localId: String,
        remoteId: String,
        environment: AuthEnvironment,
        tokens: Map<String, String>,
        accountType: AuthAccountType,
        profile: AuthAccountProfile,
        products: List<AuthProductV2>,
    ): Map<String, AuthAccount> {
        // Unlike the other sign-in handlers, this one does not require the local id to exist. Site
        // state is AVAILABLE when at least one product has a workspace and ERROR_NO_SITES
        // otherwise, the same rule as getSiteState. Every field comes from the action, and the
        // error is cleared.
        val fullySignedInAccount = AuthAccount(
            localId = localId,
            accountType = accountType,
            remoteId = remoteId,
            authSignInState = AuthSignInState.SIGNED_IN,
            authSiteState = if (products.any { it.workspaces.isNotEmpty() }) {
                AuthSiteState.AVAILABLE
            } else {
                AuthSiteState.ERROR_NO_SITES
            },
            tokens = tokens,
            products = products,
            userProfile = profile,
            authError = null,
            authEnvironment = environment,
        )

        // Drop every account sharing the remote id, then add the signed-in one
        return state
            .filterValues { it.remoteId != remoteId }
            .plus(localId to fullySignedInAccount)
    }

    /**
     * Does not check that the id exists; removing a missing key just returns an unmodifiable copy
     * equal to the input.
     */
    private fun removeAccount(
        state: Map<String, AuthAccount>,
        localAccountId: String,
    ): Map<String, AuthAccount> {
        val updatedState = HashMap(state)
        updatedState.remove(localAccountId)
        return Collections.unmodifiableMap(updatedState)
    }

    /**
     * Replaces the product list, works out the site state again from the new list, and clears
     * authError; sign-in state, tokens and profile are kept.
     */
    private fun updateAccountProducts(
        state: Map<String, AuthAccount>,
        localAccountId: String,
        updatedProductList: List<AuthProductV2>,
    ): Map<String, AuthAccount> {
        if (!state.containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "updateAccountProducts: accountId does not exist.")
            return state
        }
        val updatedState = HashMap(state)

        // The key was checked above and the map holds non-null values, so this lookup returns the
        // stored account; the !! on tokens and userProfile below still needs those fields to be
        // set.
        val account = updatedState[localAccountId]!!
        val updatedSiteState = getSiteState(updatedProductList)

        val updatedAccount = AuthAccount(
            localId = account.localId,
            accountType = account.accountType,
            remoteId = account.remoteId,
            authSignInState = account.authSignInState,
            authSiteState = updatedSiteState,
            tokens = account.tokens!!,
            products = Collections.unmodifiableList(updatedProductList),
            userProfile = account.userProfile!!,
            authError = null,
            authEnvironment = account.authEnvironment,
        )

        updatedState[localAccountId] = updatedAccount
        return Collections.unmodifiableMap(updatedState)
    }

    /**
     * Replaces only the profile and clears authError; products and site state are kept as they
     * are.
     */
    private fun updateAccountProfile(
        state: Map<String, AuthAccount>,
        localAccountId: String,
        profile: AuthAccountProfile,
    ): Map<String, AuthAccount> {
        if (!state.containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "updateAccountProfile: accountId does not exist.")
            return state
        }
        val updatedState = HashMap(state)

        val account = updatedState[localAccountId]!!
        val updatedAccount = AuthAccount(
            localId = account.localId,
            accountType = account.accountType,
            remoteId = account.remoteId,
            authSignInState = account.authSignInState,
            authSiteState = account.authSiteState,
            tokens = account.tokens!!,
            products = account.products,
            userProfile = profile,
            authError = null,
            authEnvironment = account.authEnvironment,
        )

        updatedState[localAccountId] = updatedAccount
        return Collections.unmodifiableMap(updatedState)
    }

    /**
     * Replaces tokens and account type and clears authError; products, site state and profile are
     * kept.
     */
    private fun updateAccountTokens(
        state: Map<String, AuthAccount>,
        localAccountId: String,
        updatedTokens: Map<String, String>,
        accountType: AuthAccountType,
    ): Map<String, AuthAccount> {
        if (!state.containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "updateAccountTokens: accountId does not exist.")
            return state
        }
        val updatedState = HashMap(state)

        val account = updatedState[localAccountId]!!
        // A change of account type is only logged as a warning; the new type is still applied
        // below.
        if (account.accountType != accountType) {
            Sawyer.safe.w(
                TAG,
                "updateAccountTokens: Changing AccountType from %s to %s",
                account.accountType,
                accountType,
            )
        }
        val updatedAccout = AuthAccount(
            localId = account.localId,
            accountType = accountType,
            remoteId = account.remoteId,
            authSignInState = account.authSignInState,
            authSiteState = account.authSiteState,
            tokens = updatedTokens,
            products = account.products,
            userProfile = account.userProfile!!,
            authError = null,
            authEnvironment = account.authEnvironment,
        )

        updatedState[account.localId] = updatedAccout
        return Collections.unmodifiableMap(updatedState)
    }

    /**
     * Replaces tokens, type, profile and products at once, works out the site state from the new
     * products, and clears authError, while remote id, sign-in state and environment stay the
     * same.
     */
    @Suppress("LongParameterList")
    private fun updateAccount(
        state: Map<String, AuthAccount>,
        localAccountId: String,
        updatedTokens: Map<String, String>,
        accountType: AuthAccountType,
        profile: AuthAccountProfile,
        updatedProductList: List<AuthProductV2>,
    ): Map<String, AuthAccount> {
        if (!state.containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "updateAccount: accountId does not exist.")
            return state
        }

        // Worked out before the copy, because it depends only on the incoming product list.
        val updatedSiteState = getSiteState(updatedProductList)
        val updatedState = HashMap(state)

        val account = updatedState[localAccountId]!!
        if (account.accountType != accountType) {
            Sawyer.safe.w(
                TAG,
                "updateAccount: Changing AccountType from %s to %s",
                account.accountType,
                accountType,
            )
        }
        val updatedAccount = AuthAccount(
            localId = account.localId,
            accountType = accountType,
            remoteId = account.remoteId,
            authSignInState = account.authSignInState,
            authSiteState = updatedSiteState,
            tokens = updatedTokens,
            products = updatedProductList,
            userProfile = profile,
            authError = null,
            authEnvironment = account.authEnvironment,
        )

        updatedState[account.localId] = updatedAccount
        return Collections.unmodifiableMap(updatedState)
    }

    /**
     * Example: products [P1 with no workspaces, P2 with two] give AVAILABLE; an empty list, or
     * products that all have empty workspace lists, give ERROR_NO_SITES.
     */
    private fun getSiteState(productList: List<AuthProductV2>): AuthSiteState {
        return if (productListHasWorkspaces(productList)) AuthSiteState.AVAILABLE else AuthSiteState.ERROR_NO_SITES
    }

    /**
     * True as soon as any product has at least one workspace; stops at the first match.
     */
    private fun productListHasWorkspaces(productList: List<AuthProductV2>): Boolean {
        return productList.any { product ->
            product.workspaces.any()
        }
    }

    /**
     * Stores whatever AuthSiteState is passed, despite the parameter name, and unlike most
     * handlers it keeps the existing authError.
     */
    private fun setAccountSiteState(
        state: Map<String, AuthAccount>,
        localAccountId: String,
        errorState: AuthSiteState,
    ): Map<String, AuthAccount> {
        if (!state.containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "setAccountSiteState: accountId does not exist.")
            return state
        }
        val updatedState = HashMap(state)

        val account = updatedState[localAccountId]!!
        val updatedAccount = AuthAccount(
            localId = account.localId,
            accountType = account.accountType,
            remoteId = account.remoteId,
            authSignInState = account.authSignInState,
            authSiteState = errorState,
            tokens = account.tokens!!,
            products = account.products,
            userProfile = account.userProfile!!,
            authError = account.authError,
            authEnvironment = account.authEnvironment,
        )

        updatedState[localAccountId] = updatedAccount
        return Collections.unmodifiableMap(updatedState)
    }

    /**
     * Marks the site state as REFRESHING and keeps every other field, including any authError
     * already stored.
     */
    private fun setAccountSiteStateToRefreshing(
        state: Map<String, AuthAccount>,
        localAccountId: String,
    ): Map<String, AuthAccount> {
        if (!state.containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "setAccountSiteStateToRefreshing: accountId does not exist.")
            return state
        }
        val updatedState = HashMap(state)

        val account = updatedState[localAccountId]!!
        val updatedAccount = AuthAccount(
            localId = account.localId,
            accountType = account.accountType,
            remoteId = account.remoteId,
            authSignInState = account.authSignInState,
            authSiteState = AuthSiteState.REFRESHING,
            tokens = account.tokens!!,
            products = account.products,
            userProfile = account.userProfile!!,
            authError = account.authError,
            authEnvironment = account.authEnvironment,
        )

        updatedState[localAccountId] = updatedAccount
        return Collections.unmodifiableMap(updatedState)
    }

    /**
     * Records the error and moves sign-in state to an error value, keeping site state, tokens and
     * products.
     */
    private fun setAccountSignInStateToError(
        state: Map<String, AuthAccount>,
        localAccountId: String,
        authError: AuthError,
    ): Map<String, AuthAccount> {
        if (!state.containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "setAccountSignInStateToError: accountId does not exist.")
            return state
        }
        val updatedState = HashMap(state)

        val account = updatedState[localAccountId]!!
        // Partial accounts get ERROR_PARTIAL, so that state can be told apart from a full
        // account's ERROR; the choice depends on isAccountPartial() of the stored account.
        val errorState = if (account.isAccountPartial()) AuthSignInState.ERROR_PARTIAL else AuthSignInState.ERROR
        val updatedAccount = AuthAccount(
            localId = account.localId,
            accountType = account.accountType,
            remoteId = account.remoteId,
            authSignInState = errorState,
            authSiteState = account.authSiteState,
            tokens = account.tokens!!,
            products = account.products,
            userProfile = account.userProfile!!,
            authError = authError,
            authEnvironment = account.authEnvironment,
        )

        updatedState[localAccountId] = updatedAccount
        return Collections.unmodifiableMap(updatedState)
    }

    /**
     * The old entry only has to exist; none of its fields are carried over, since every field of
     * the new SIGNED_IN account comes from the action and authError is cleared.
     */
    private fun updateAccountToSignedIn(
        state: Map<String, AuthAccount>,
        localAccountId: String,
        remoteId: String,
        tokens: Map<String, String>,
        productList: List<AuthProductV2>,
        userProfile: AuthAccountProfile,
        authAccountType: AuthAccountType,
        authEnvironment: AuthEnvironment,
    ): Map<String, AuthAccount> {
        if (!state.containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "updateAccountToSignedIn: accountId does not exist.")
            return state
        }
        val updatedState = HashMap(state)

        val updatedSiteState = getSiteState(productList)
        updatedState[localAccountId] = AuthAccount(
            localId = localAccountId,
            accountType = authAccountType,
            remoteId = remoteId,
            authSignInState = AuthSignInState.SIGNED_IN,
            authSiteState = updatedSiteState,
            tokens = tokens,
            products = productList,
            userProfile = userProfile,
            authError = null,
            authEnvironment = authEnvironment,
        )

        return Collections.unmodifiableMap(updatedState)
    }

    /**
     * Moves the account to PARTIAL with new identity, tokens, profile, type and environment, but
     * keeps the products and site state it already had.
     */
    private fun updateAccountToPartial(
        state: Map<String, AuthAccount>,
        localAccountId: String,
        remoteId: String,
        tokens: Map<String, String>,
        userProfile: AuthAccountProfile,
        authAccountType: AuthAccountType,
        authEnvironment: AuthEnvironment,
    ): Map<String, AuthAccount> {
        if (!state.containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "updateAccountToPartial: accountId does not exist.")
            return state
        }
        val updatedState = HashMap(state)

        val account = updatedState[localAccountId]!!
        val updatedAccount = AuthAccount(
            localId = localAccountId,
            accountType = authAccountType,
            remoteId = remoteId,
            authSignInState = AuthSignInState.PARTIAL,
            authSiteState = account.authSiteState,
            tokens = tokens,
            products = account.products,
            userProfile = userProfile,
            authError = null,
            authEnvironment = authEnvironment,
        )

        updatedState[localAccountId] = updatedAccount
        return Collections.unmodifiableMap(updatedState)
    }

    /**
     * Same result as updateAccountToSignedIn, plus the removal of every local id listed as a
     * duplicate.
     */
    @Suppress("LongParameterList")
    private fun updateAccountToSignedInAndDeleteDuplicateAccounts(
        state: Map<String, AuthAccount>,
        localAccountId: String,
        remoteId: String,
        tokens: Map<String, String>,
        productList: List<AuthProductV2>,
        userProfile: AuthAccountProfile,
        duplicateAccountLocalIds: List<String>,
        authAccountType: AuthAccountType,
        authEnvironment: AuthEnvironment,
    ): Map<String, AuthAccount> {
        if (!state.containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "updateAccountToSignedIn: accountId does not exist.")
            return state
        }
        val updatedState = HashMap(state)

        val updatedSiteState = getSiteState(productList)
        val updatedAccount = AuthAccount(
            localId = localAccountId,
            accountType = authAccountType,
            remoteId = remoteId,
            authSignInState = AuthSignInState.SIGNED_IN,
            authSiteState = updatedSiteState,
            tokens = tokens,
            products = productList,
            userProfile = userProfile,
            authError = null,
            authEnvironment = authEnvironment,
        )

        // Duplicates are removed before the signed-in account is written, so the new account stays
        // even if localAccountId appears in the duplicate list; ids that are not present are
        // ignored.
        duplicateAccountLocalIds.forEach { updatedState.remove(it) }

        updatedState[localAccountId] = updatedAccount
        return Collections.unmodifiableMap(updatedState)
    }

    /**
     * Adds one workspace to each listed product, creating products that are missing and replacing
     * any workspace that has the same cloudId.
     */
    private fun addSite(
        state: Map<String, AuthAccount>,
        localAccountId: String,
        productIds: List<String>,
        workspace: AuthWorkspace,
    ): Map<String, AuthAccount> {
        if (!state.containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "addSite: accountId does not exist.")
            return state
        }

        val updatedState = HashMap(state)

        val account = updatedState[localAccountId]
        if (account == null) {
            Sawyer.safe.e(TAG, "addSite: account not found.")
            return state
        }

        // Works on a copy so the stored account's product list is not changed.
        val updateProductList = ArrayList(account.products)

        // Example: products [A{w1}, B{}] with productIds [B, C] and workspace w2 give [A{w1},
        // B{w2}, C{w2}]. B is taken out and added back at the end, and C is new. Repeated ids find
        // the product just added and replace it again.
        productIds.forEach { productId ->

            val defaultProduct = AuthProductV2(
                productId = ProductId(productId),
                productDisplayName = "",
                workspaces = emptyList(),
                payload = null,
            )

            // Finds the position of the first product with the same ProductId; null when the
            // product is not present.
            val matchingProductIndex = updateProductList.withIndex().find { indexedValue ->
                indexedValue.value.productId == ProductId(productId)
            }?.index

            // Takes out the matching product so that it is added back once, with new workspaces; a
            // missing product falls back to the default with an empty display name and no
            // workspaces.
            val product = matchingProductIndex?.let { updateProductList.removeAt(it) } ?: defaultProduct

            // Keeps all workspaces except those with the incoming cloudId, so adding the same site
            // again replaces it instead of duplicating it.
            val updateWorkspaceList = ArrayList<AuthWorkspace>()
            product.workspaces.forEach {
                if (it.cloudId != workspace.cloudId) {
                    updateWorkspaceList.add(it)
                }
            }

            // The copy is tagged with the product it is being added under, so one workspace added
            // to several products gets a different productId in each.
            updateWorkspaceList.add(workspace.copy(productId = ProductId(productId)))

            // Rebuilt products always get a null payload, whether or not the existing product had
            // one.
            updateProductList.add(
                AuthProductV2(
                    productId = product.productId,
                    productDisplayName = product.productDisplayName,
                    workspaces = updateWorkspaceList,
                    payload = null,
                ),
            )
        }

        // Site state is not worked out again here, so an account in ERROR_NO_SITES keeps that
        // state after a site is added.
        val updatedAccount = AuthAccount(
            localId = account.localId,
            accountType = account.accountType,
            remoteId = account.remoteId,
            authSignInState = account.authSignInState,
            authSiteState = account.authSiteState,
            tokens = account.tokens!!,
            products = Collections.unmodifiableList(updateProductList),
            userProfile = account.userProfile!!,
            authError = null,
            authEnvironment = account.authEnvironment,
        )

        updatedState[localAccountId] = updatedAccount
        return Collections.unmodifiableMap(updatedState)
    }

    /**
     * Removes the workspace with this cloudId from every product. Products stay even when their
     * list becomes empty, and the site state is not worked out again.
     */
    private fun removeSite(
        state: Map<String, AuthAccount>,
        localAccountId: String,
        workspace: AuthWorkspace,
    ): Map<String, AuthAccount> {
        if (!state.containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "removeSite: accountId does not exist.")
            return state
        }

        val updatedState = HashMap(state)

        val account = updatedState[localAccountId]
        if (account == null) {
            Sawyer.safe.e(TAG, "removeSite: account not found.")
            return state
        }

        val updateProductList = ArrayList<AuthProductV2>()

        account.products.forEach { product ->
            val workspaceList = ArrayList(product.workspaces)
            // Matches by cloudId only, so every entry for the site is removed, whatever its other
            // fields are.
            workspaceList.removeIf { currWorkspace ->
                currWorkspace.cloudId == workspace.cloudId
            }
            // Copies the product with new workspaces; parameters that are not passed keep the
            // product's existing values.
            updateProductList.add(product.copy(product.productId, product.productDisplayName, workspaceList))
        }

        val updatedAccount = AuthAccount(
            localId = account.localId,
            accountType = account.accountType,
            remoteId = account.remoteId,
            authSignInState = account.authSignInState,
            authSiteState = account.authSiteState,
            tokens = account.tokens!!,
            products = Collections.unmodifiableList(updateProductList),
            userProfile = account.userProfile!!,
            authError = null,
            authEnvironment = account.authEnvironment,
        )

        updatedState[localAccountId] = updatedAccount
        return Collections.unmodifiableMap(updatedState)
    }

    /**
     * Changes the status of every workspace that shares the given workspace's cloudId, in all
     * products.
     */
    private fun updateSiteStatus(
        state: Map<String, AuthAccount>,
        localAccountId: String,
        workspace: AuthWorkspace,
        status: AuthWorkspace.SiteStatus,
    ) = mutateSite(state, localAccountId, workspace.cloudId) { it.copy(status = status) }

    /**
     * Sets the notification id on every workspace with the same cloudId; other workspace fields
     * are kept.
     */
    private fun updateSiteLocalNotificationId(
        state: Map<String, AuthAccount>,
        localAccountId: String,
        workspace: AuthWorkspace,
        notificationId: Int,
    ) = mutateSite(state, localAccountId, workspace.cloudId) { it.copy(notificationId = notificationId) }

    /**
     * Shared step for changing one site: applies mutator to each workspace whose cloudId matches,
     * in every product, and leaves the rest unchanged. Both callers log the same updateSiteStatus
     * message when the id is missing.
     */
    private fun mutateSite(
        state: Map<String, AuthAccount>,
        localAccountId: String,
        cloudId: CloudId,
        mutator: (AuthWorkspace) -> AuthWorkspace,
    ): Map<String, AuthAccount> {
        if (!state.containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "updateSiteStatus: accountId does not exist.")
            return state
        }

        val updatedState = HashMap(state)

        val account = updatedState[localAccountId]!!
        val newProductList = ArrayList<AuthProductV2>()

        account.products.forEach { product ->
            val workspaceList = ArrayList(product.workspaces)
            // Uses a list iterator so that matching workspaces are replaced in place and the list
            // keeps its order.
            val iterator = workspaceList.listIterator()
            while (iterator.hasNext()) {
                val workspace = iterator.next()
                if (workspace.cloudId == cloudId) {
                    iterator.set(mutator(workspace))
                }
            }
            newProductList.add(product.copy(product.productId, product.productDisplayName, workspaceList))
        }

        // Site state and sign-in state are kept; like most handlers, this one clears authError.
        val updatedAccount = AuthAccount(
            localId = account.localId,
            accountType = account.accountType,
            remoteId = account.remoteId,
            authSignInState = account.authSignInState,
            authSiteState = account.authSiteState,
            tokens = account.tokens!!,
            products = Collections.unmodifiableList(newProductList),
            userProfile = account.userProfile!!,
            authError = null,
            authEnvironment = account.authEnvironment,
        )

        updatedState[localAccountId] = updatedAccount
        return Collections.unmodifiableMap(updatedState)
    }

    companion object {
        /**
         * Log tag for every message above, taken from the class's simple name.
         */
        private val TAG = AccountReducer::class.java.simpleName
    }
}
