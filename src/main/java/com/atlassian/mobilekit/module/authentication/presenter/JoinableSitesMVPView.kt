/*
 * View contract for the joinable-sites flow, on top of AuthMvpView. Its calls cover showing and
 * refreshing the site list, launching site creation, showing progress, reverification and device
 * compliance, and reporting completion, cancellation, abandonment or the various failures.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceEnvironment
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthMvpView
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi

interface JoinableSitesMVPView : AuthMvpView {

    /**
     * Takes an ArrayList of parcelable sites, while updateJoinableSites accepts any List.
     */
    fun showJoinableSitesScreen(sites: ArrayList<JoinableSiteParcelable>)

    fun updateJoinableSites(sites: List<JoinableSiteParcelable>)

    /**
     * The list is nullable, so site creation can be launched with no sites to pass along.
     */
    fun launchSiteCreationScreen(sites: ArrayList<JoinableSiteParcelable>?)

    fun showSiteJoininingProgressUI()

    /**
     * Receives the token API, account ID and environment needed to run reverification.
     */
    fun showReverifyUI(tokenModuleApi: AuthTokenModuleApi, accountId: String, authEnvironment: AuthEnvironment)

    fun showReverifyConsent()

    fun completeSiteJoining(site: AuthSite)

    /**
     * Receives the compliance module, account ID, compliance environment and request headers
     * needed to start verification.
     */
    fun startComplianceVerification(deviceComplianceModuleApi: DeviceComplianceModuleApi, accountId: String, deviceComplianceEnvironment: DeviceComplianceEnvironment, headers: Map<String, String>)

    fun cancelJoinableSites()

    /**
     * A separate signal from siteJoiningFailed for the case where persistence failed.
     */
    fun siteJoiningFailedWithPersistenceFailed()

    fun siteJoiningFailed()

    fun joinableSitesFailed()

    fun siteJoiningCanceled()

    fun siteJoiningTrackingAbandoned()
}
