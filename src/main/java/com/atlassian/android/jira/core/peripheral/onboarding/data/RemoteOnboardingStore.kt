/*
 * Retrofit endpoint that POSTs to the mobile onboarding completion path, returning a Completable.
 */
package com.atlassian.android.jira.core.peripheral.onboarding.data

import retrofit2.http.POST
import rx.Completable

internal interface RemoteOnboardingStore {

    @POST("onboarding/1.0/flow/mobile/complete")
    fun markOnboardingComplete(): Completable
}
