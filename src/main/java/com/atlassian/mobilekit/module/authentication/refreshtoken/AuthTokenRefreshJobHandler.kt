package com.atlassian.mobilekit.module.authentication.refreshtoken

import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import rx.Completable
import rx.Scheduler
import rx.schedulers.Schedulers

/**
 * Tokens are refreshed when they are used, so the recurring refresh job that was scheduled
 * before is cancelled and its flag cleared, off the caller's thread.
 */
class AuthTokenRefreshJobHandler(
    private val jobScheduler: MobileKitScheduler,
    private val workScheduler: Scheduler,
    private val authInternalSettings: AuthInternalSettings,
) {
    constructor(jobScheduler: MobileKitScheduler, authInternalSettings: AuthInternalSettings) :
        this(jobScheduler, Schedulers.io(), authInternalSettings)

    fun cancelJobAsync() {
        Completable.fromAction {
            jobScheduler.cancel(JOB_IDENTIFIER)
            authInternalSettings.setRefreshTokenJobScheduledFlag(false)
        }.subscribeOn(workScheduler).subscribe({}, {})
    }

    private companion object {
        const val JOB_IDENTIFIER = "AuthTokenRefreshJob"
    }
}
