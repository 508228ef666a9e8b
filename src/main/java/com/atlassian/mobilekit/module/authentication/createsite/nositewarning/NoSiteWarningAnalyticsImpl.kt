/*
 * Records analytics for logins made with accounts that have no sites, and keeps those accounts'
 * remote ids in a store so that a later successful login can be classified. A login attempt
 * without sites adds the id to the store and fires an event. Creating a site removes the id
 * without firing an event. A successful login reads the store to decide between a same-account
 * event and a different-account event, and the three warning-screen callbacks each fire one
 * matching event.
 */
package com.atlassian.mobilekit.module.authentication.createsite.nositewarning

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.CurrentWorkspace
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId

class NoSiteWarningAnalyticsImpl(
    private val analytics: AuthAnalytics,
    private val failedLoginAttemptStore: FailedLoginAttemptStore
) : NoSiteWarningAnalytics {

    override fun loginAttemptedWithoutSites(remoteId: String, email: String?) {
        failedLoginAttemptStore.addAccount(remoteId)
        // The event carries the account id and email, with a workspace of null because the account
        // has no site to name.
        analytics.trackPlatformEvent(
            GASAuthEvents.userLoggedInWithNoSites,
            AtlassianAccountId(remoteId, email.orEmpty()),
            CurrentWorkspace(null)
        )
    }

    override fun siteCreatedForAccount(remoteId: String) {
        failedLoginAttemptStore.removeAccount(remoteId)
    }

    /**
     * If the store holds this id, the id is removed and the same-account event fires. If the store
     * holds other ids only, the different-account event fires and the store is left unchanged. An
     * empty store fires nothing. For example, with the store holding {a}, a login by b fires the
     * different-account event and the store still holds {a}.
     */
    override fun successfullyLoggedIn(remoteId: String) {
        val currentNonSitesAccounts = failedLoginAttemptStore.getAllAccounts()
        if (currentNonSitesAccounts.contains(remoteId)) {
            failedLoginAttemptStore.removeAccount(remoteId)
            analytics.trackPlatformEvent(GASAuthEvents.userLoggedInWithSameAccountAfterNoSites)
        } else if (currentNonSitesAccounts.isNotEmpty()) {
            analytics.trackPlatformEvent(GASAuthEvents.userLoggedInWithDifferentAccountAfterNoSites)
        }
    }

    override fun warningShown() {
        analytics.trackPlatformEvent(GASAuthEvents.noSiteWarningShown)
    }

    override fun createSiteClicked() {
        analytics.trackPlatformEvent(GASAuthEvents.noSiteWarningCreateSiteClicked)
    }

    override fun createSiteCancelled() {
        analytics.trackPlatformEvent(GASAuthEvents.noSiteWarningCancelClicked)
    }
}
