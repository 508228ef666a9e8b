/*
 * Models the states a tracked site's creation can be in, each holding the site and an account.
 * Calling updateSite on any state returns a copy of that same state with only the site swapped, so
 * the site can be refreshed without changing the state.
 */
package com.atlassian.mobilekit.module.authentication.sitetracking

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite

sealed class SiteCreationStatus {
    abstract val site: AuthSite

    /**
     * Each variant implements this with its data class copy, leaving every other field as it was.
     */
    abstract fun updateSite(site: AuthSite): SiteCreationStatus

    data class InProgress(val account: AuthAccount, override val site: AuthSite) : SiteCreationStatus() {
        override fun updateSite(site: AuthSite): SiteCreationStatus = copy(site = site)
    }

    data class NoInternet(val account: AuthAccount, override val site: AuthSite) : SiteCreationStatus() {
        override fun updateSite(site: AuthSite): SiteCreationStatus = copy(site = site)
    }

    data class Created(val account: AuthAccount, override val site: AuthSite) : SiteCreationStatus() {
        override fun updateSite(site: AuthSite): SiteCreationStatus = copy(site = site)
    }

    /**
     * Keeps the raw response text alongside the failed creation.
     */
    data class CreationError(
        val account: AuthAccount,
        override val site: AuthSite,
        val originalResponse: String
    ) : SiteCreationStatus() {
        override fun updateSite(site: AuthSite): SiteCreationStatus = copy(site = site)
    }

    /**
     * The throwable defaults to null, so this state can be built without a cause.
     */
    data class TrackingError(
        val account: AuthAccount,
        override val site: AuthSite,
        val throwable: Throwable? = null
    ) : SiteCreationStatus() {
        override fun updateSite(site: AuthSite): SiteCreationStatus = copy(site = site)
    }
}
