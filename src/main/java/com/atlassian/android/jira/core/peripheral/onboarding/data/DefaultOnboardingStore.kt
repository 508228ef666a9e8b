/*
 * Implements OnboardingStore by passing completion straight to the remote store's Completable.
 */
package com.atlassian.android.jira.core.peripheral.onboarding.data

import rx.Completable

internal class DefaultOnboardingStore(
    private val remoteOnboardingStore: RemoteOnboardingStore
) : OnboardingStore {

    override fun markOnboardingComplete(): Completable = remoteOnboardingStore.markOnboardingComplete()
}
