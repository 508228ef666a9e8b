package com.atlassian.mobilekit.module.authentication.joinablesites

import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import rx.Completable
import rx.Observable

interface JoinableSiteTracker {
    fun getSiteJoiningStatus( remoteId: String, workspace: AuthWorkspace, ): Pair<Boolean, Observable<SiteJoiningStatus>>

    fun getJoinableSiteCompletedNotifier(): Completable

    fun dismissNotificationIfAnyForSite(site: AuthWorkspace)
}
