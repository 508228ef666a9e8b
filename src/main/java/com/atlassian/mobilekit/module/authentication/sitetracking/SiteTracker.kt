package com.atlassian.mobilekit.module.authentication.sitetracking

import android.content.Context

import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.module.authentication.AuthInternal
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.scheduler.MobileKitScheduler

import rx.Completable
import rx.Observable
import rx.Scheduler

/**
 * Follows a site's creation for one account. Statuses are streamed as SiteCreationStatus values,
 * and completion is signalled separately through a Completable.
 */
interface SiteTracker {
    /**
     * @param accountRemoteId the remote id of the Atlassian account the site belongs to.
     * @param authSite the site to track.
     * @return an Observable which will stream the status of the site.
     */
    fun getSiteCreationStatus(
        accountRemoteId: String,
        authSite: AuthSite
    ): Observable<SiteCreationStatus>

    /**
     * Returns an object you can subscribe to to get notified when site tracking is done.
     */
    fun getTrackerCompletedNotifier(): Completable

    /**
     * Dismiss any notification already shown to a user that matches [authSite]
     */
    fun dismissNotificationIfAnyForSite(authSite: AuthSite)

    companion object {
        // Builds a new SiteTrackerImpl on every call and caches nothing, so callers that need one
        // shared tracker must keep the instance.
        fun getNewInstance(
            authInternal: Observable<AuthInternal>,
            signUpUseCase: SignUpUseCase,
            ioScheduler: Scheduler,
            networkManager: NetworkManager,
            authInternalSettings: AuthInternalSettings,
            jobScheduler: MobileKitScheduler,
            atlassianNotificationService: AtlassianNotificationService,
            context: Context
        ): SiteTracker = SiteTrackerImpl(
            authInternal = authInternal,
            signUpUseCase = signUpUseCase,
            ioScheduler = ioScheduler,
            networkManager = networkManager,
            authInternalSettings = authInternalSettings,
            jobScheduler = jobScheduler,
            atlassianNotificationService = atlassianNotificationService,
            context = context
        )
    }
}
