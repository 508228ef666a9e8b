/*
 * Reports the no-site warning's events: a login without sites, site creation, a later successful
 * login, and the warning being shown, accepted or cancelled.
 */
package com.atlassian.mobilekit.module.authentication.createsite.nositewarning

interface NoSiteWarningAnalytics {
    fun loginAttemptedWithoutSites(remoteId: String, email: String?)

    fun siteCreatedForAccount(remoteId: String)

    fun successfullyLoggedIn(remoteId: String)

    fun warningShown()

    fun createSiteClicked()

    fun createSiteCancelled()
}
