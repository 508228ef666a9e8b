/*
 * Declares how a joining workspace is followed through rx types. It offers a status stream paired
 * with a Boolean, a Completable that carries no value, and a call that takes a workspace whose
 * notification is dismissed. The companion builds JoinableSiteTrackerImpl from eight dependencies
 * and returns it as the interface type.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

import android.content.Context
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import rx.Completable
import rx.Observable
import rx.Scheduler

interface JoinableSiteTracker {
    /**
     * Takes both the remote id and the workspace, and returns the Boolean and the stream together
     * from one call.
     */
    fun getSiteJoiningStatus( remoteId: String, workspace: AuthWorkspace, ): Pair<Boolean, Observable<SiteJoiningStatus>>

    /**
     * A Completable ends only with completion or an error and never emits a value.
     */
    fun getJoinableSiteCompletedNotifier(): Completable

    fun dismissNotificationIfAnyForSite(site: AuthWorkspace)

    /**
     * Passes its arguments to the JoinableSiteTrackerImpl constructor in the same order as
     * JoinableSiteTrackerImpl_Factory.newInstance. A change to the constructor's parameters has to
     * be made in both places.
     */
    companion object {
        // A new tracker on every call; callers keep the one they share.
        fun getNewInstance(
            authInternal: Observable<AuthInternalApi>,
            loginUseCase: LoginUseCase,
            ioScheduler: Scheduler,
            authInternalSettings: AuthInternalSettings,
            jobScheduler: MobileKitScheduler,
            atlassianNotificationService: AtlassianNotificationService,
            context: Context,
            authConfig: AuthConfig,
        ): JoinableSiteTracker = JoinableSiteTrackerImpl(
            authInternal,
            loginUseCase,
            ioScheduler,
            authInternalSettings,
            jobScheduler,
            atlassianNotificationService,
            context,
            authConfig,
        )
    }
}
