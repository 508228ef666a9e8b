/*
 * Every case is a data class compared by value. All but AddAccount and
 * AddSignedInAccountAndRemoveDuplicates name their target by localAccountId; those two carry a
 * whole AuthAccount or a new localId. Being sealed, the cases can be matched exhaustively where
 * actions are applied.
 */
package com.atlassian.mobilekit.module.authentication.redux.actions

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSiteState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

/**
 * The changes that the account reducer makes to the stored accounts.
 */
sealed class AccountAction {
    data class AddAccount(val account: AuthAccount) : AccountAction()

    /**
     * Names no duplicate ids, unlike UpdateAccountToSignedInAndDeleteDuplicateAccounts, so which
     * accounts count as duplicates is decided where the action is applied.
     */
    data class AddSignedInAccountAndRemoveDuplicates(
        val localId: String,
        val remoteId: String,
        val environment: AuthEnvironment,
        val tokens: Map<String, String>,
        val accountType: AuthAccountType,
        val profile: AuthAccountProfile,
        val products: List<AuthProductV2>,
    ) : AccountAction()

    /**
     * productIds and workspace describe one site added under the account at localAccountId.
     */
    data class AddSite(
        val localAccountId: String,
        val productIds: List<String>,
        val workspace: AuthWorkspace,
    ) : AccountAction()

    data class RemoveAccount(val localAccountId: String) : AccountAction()

    /**
     * A site is named by its AuthWorkspace, not by an id, here and in the two site updates at the
     * end.
     */
    data class RemoveSite(val localAccountId: String, val workspace: AuthWorkspace) : AccountAction()

    data class SetAccountSignInStateToError(val localAccountId: String, val authError: AuthError) : AccountAction()

    data class SetAccountSiteState(val localAccountId: String, val state: AuthSiteState) : AccountAction()

    /**
     * Takes no state value, unlike SetAccountSiteState, so the target state is fixed by the action
     * type.
     */
    data class SetAccountSiteStateToRefreshing(val localAccountId: String) : AccountAction()

    /**
     * Replaces tokens, type, profile and products at once. UpdateAccountProducts,
     * UpdateAccountProfile and UpdateAccountTokens each carry only one of those parts, with tokens
     * paired with their type.
     */
    data class UpdateAccount(
        val localAccountId: String,
        val updatedTokens: Map<String, String>,
        val accountType: AuthAccountType,
        val accountProfile: AuthAccountProfile,
        val updatedProduct: List<AuthProductV2>,
    ) : AccountAction()

    data class UpdateAccountProducts(
        val localAccountId: String,
        val updatedProducts: List<AuthProductV2>,
    ) : AccountAction()

    data class UpdateAccountProfile(
        val localAccountId: String,
        val accountProfile: AuthAccountProfile,
    ) : AccountAction()

    /**
     * Carries no product list, unlike UpdateAccountToSignedIn, matching an account that has no
     * site yet.
     */
    data class UpdateAccountToPartial(
        val localAccountId: String,
        val remoteId: String,
        val tokens: Map<String, String>,
        val userProfile: AuthAccountProfile,
        val authAccountType: AuthAccountType,
        val authEnvironment: AuthEnvironment,
    ) : AccountAction()

    data class UpdateAccountToSignedIn(
        val localAccountId: String,
        val remoteId: String,
        val tokens: Map<String, String>,
        val productList: List<AuthProductV2>,
        val userProfile: AuthAccountProfile,
        val authAccountType: AuthAccountType,
        val authEnvironment: AuthEnvironment,
    ) : AccountAction()

    /**
     * Same fields as UpdateAccountToSignedIn plus duplicateAccountLocalIds, the local ids of the
     * other accounts to delete.
     */
    data class UpdateAccountToSignedInAndDeleteDuplicateAccounts(
        val localAccountId: String,
        val remoteId: String,
        val tokens: Map<String, String>,
        val productList: List<AuthProductV2>,
        val userProfile: AuthAccountProfile,
        val duplicateAccountLocalIds: List<String>,
        val authAccountType: AuthAccountType,
        val authEnvironment: AuthEnvironment,
    ) : AccountAction()

    data class UpdateAccountTokens(
        val localAccountId: String,
        val updatedTokens: Map<String, String>,
        val accountType: AuthAccountType,
    ) : AccountAction()

    data class UpdateSiteLocalNotificationId(
        val localAccountId: String,
        val workspace: AuthWorkspace,
        val notificationId: Int,
    ) : AccountAction()

    /**
     * status is an AuthWorkspace.SiteStatus for one site, a different type from the account-wide
     * AuthSiteState set by SetAccountSiteState.
     */
    data class UpdateSiteStatus(
        val localAccountId: String,
        val workspace: AuthWorkspace,
        val status: AuthWorkspace.SiteStatus,
    ) : AccountAction()
}
