/*
 * Launches the site-creation and joinable-sites screens for a result during signup and turns the
 * result codes they send back into presenter calls. Subclasses supply the two request codes
 * through the abstract getters. Nothing in this class calls the two handle methods, so a subclass
 * has to route each result that carries one of its request codes to the matching handler itself.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.app.Activity
import android.content.Intent

import com.atlassian.mobilekit.module.authentication.activity.JoinableSitesActivity.Companion.JoinableSitesResult
import com.atlassian.mobilekit.module.authentication.activity.base.AbsAuthActivity
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupMvpView
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupPresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile

abstract class AbsSignupActivity<view : AbsSignupMvpView, presenter : AbsSignupPresenter<view>> : AbsAuthActivity<view, presenter>(), AbsSignupMvpView {
    /**
     * Declared final so every subclass launches site creation the same way. The result arrives
     * under the code from getStartSiteCreationStartCode.
     */
    final override fun startSiteCreation(accountLocalId: String, profile: AuthAccountProfile, selectedDomain: DomainEntry) {
        startActivityForResult(SiteCreationActivity.createNewIntent(this, accountLocalId, profile, selectedDomain), getStartSiteCreationStartCode())
    }

    final override fun startJoinableSites(accountLocalId: String, profile: AuthAccountProfile, selectedDomain: DomainEntry) {
        // The trailing true sets canCreateNewSite, so a joinable-sites screen opened from here
        // always offers the create-site option.
        startActivityForResult(JoinableSitesActivity.createNewIntent(this, accountLocalId, profile, selectedDomain, true), getJoinableSitesStartCode())
    }

    /**
     * The two request codes should differ from each other, or the subclass cannot tell which
     * handler a result belongs to.
     */
    abstract fun getStartSiteCreationStartCode(): Int
    abstract fun getJoinableSitesStartCode(): Int

    protected fun handleStartSiteCreationResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            // Only result code 1001 reads data, so that result must carry an Intent or the !!
            // throws. Any code not listed here, including Activity.RESULT_CANCELED, is silently
            // ignored.
            1001 -> presenter.onSiteCreated(SiteCreationActivity.Companion.SiteCreationResult.getAuthSiteInExtras(data!!))

            1002 -> presenter.onSiteCreationCanceled()

            1003 -> presenter.onSiteCreationTrackingAbandonedAfterSiteCreationStarted()

            1004 -> presenter.onSiteCreationFailed()
        }
    }

    protected fun handleJoinableSitesResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            // This branch needs data holding the joinable-sites list. getJoinableSites throws
            // IllegalArgumentException when that extra is absent.
            JoinableSitesResult.CREATE_SITE_BUTTON_CLICKED -> presenter.launchSiteCreation(JoinableSitesResult.getJoinableSites(data!!))

            // A plain system cancel, such as the user leaving without a result being set, is
            // handled the same as the screen's own cancel code.
            Activity.RESULT_CANCELED, JoinableSitesResult.JOINABLE_SITES_CANCELED -> presenter.onJoinableSitesCanceled()

            JoinableSitesResult.JOINABLE_SITES_FAILED -> presenter.onJoinableSitesFailed()

            // On success the joined AuthSite comes from the EXTRAS_AUTH_SITE extra, which
            // completeSiteJoining writes.
            JoinableSitesResult.SITE_JOINING_SUCCESSFUL -> presenter.onSiteJoinedSuccessfully(JoinableSitesResult.getAuthSite(data!!))

            JoinableSitesResult.SITE_JOINING_FAILED -> presenter.siteJoiningFailed()

            JoinableSitesResult.SITE_JOINING_CANCELED -> presenter.siteJoiningCanceled()

            JoinableSitesResult.SITE_JOINING_TRACKING_ABANDONED -> presenter.onSiteJoiningTrackingAbandonedAfterSiteJoined()

            JoinableSitesResult.SITE_JOINING_FAILED_WITH_PERSISTENCE_FAILED -> presenter.siteJoiningFailedWithPersistenceFailed()
        }
    }
}
