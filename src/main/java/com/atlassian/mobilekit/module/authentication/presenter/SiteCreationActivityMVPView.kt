/*
 * Defines the view callbacks for site creation. The presenter first shows the screen with its
 * domain and product names and then reports site-name validation as idle, in progress, available
 * or an error. After that it shows tracking and ends with completion, failure, cancel or abandoned
 * tracking.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import com.atlassian.mobilekit.module.authentication.createsite.SiteNameValidationError
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthMvpView
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite

interface SiteCreationActivityMVPView : AuthMvpView {

    /**
     * provisioningSoftwareName may be null, unlike the other two arguments.
     */
    fun showSiteCreationScreen(provisioningDomain: String, productName: String, provisioningSoftwareName: String?)

    fun showSiteValidationIdleState()
    fun showSiteValidationInProgressState()
    fun showSiteNameAvailableState(siteName: String)
    fun showSiteNameValidationError(error: SiteNameValidationError)

    fun showSiteCreationTrackingUI(trackingVisitorId: String)
    fun completeSiteCreation(site: AuthSite)
    fun siteCreationFailed()
    fun siteCreationProcessCanceled()

    fun siteCreationTrackingAbandoned()

}
