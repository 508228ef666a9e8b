/*
 * Operations on the stored sign-in state: set it up, read it whole, and change one account or one
 * of its workspaces per call. Each change reports its outcome as a Boolean.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace

interface StorageActions {
    fun initStateStore()

    fun retrieve(): AuthState

    fun addAccount(saveAccount: AuthAccount): Boolean

    fun removeAccount(accountId: String): Boolean

    fun updateAccountProducts( accountId: String, updatedProducts: List<AuthProductV2> ): Boolean

    fun updateAccountProfile( accountId: String, accountProfile: AuthAccountProfile ): Boolean

    /**
     * Tokens come as a string map with the account type they belong to, the same pair
     * SitesAndProfileLoaderImpl derives from an AuthToken with toMap and getAuthAccountType.
     */
    fun updateAccountTokens( accountId: String, updatedTokens: Map<String, String>, accountType: AuthAccountType ): Boolean

    fun addSite( accountId: String, productIds: List<String>, workspace: AuthWorkspace ): Boolean

    /**
     * Changes tokens, account type, profile and product list of one account in one call. These are
     * the same five values SitesAndProfileLoaderImpl passes to AuthInternalApi.updateAccount.
     */
    fun updateAccount( accountId: String, updatedTokens: Map<String, String>, accountType: AuthAccountType, accountProfile: AuthAccountProfile, updatedProductList: List<AuthProductV2> ): Boolean

    fun removeSite(accountId: String, site: AuthWorkspace): Boolean

    /**
     * The whole workspace is passed so that the matching stored one can be found; only its status
     * is changed.
     */
    fun updateSiteStatus(localAccountId: String, site: AuthWorkspace, status: AuthWorkspace.SiteStatus): Boolean

    fun updateSiteLocalNotificationId(localAccountId: String, site: AuthWorkspace, notificationId: Int): Boolean
}
