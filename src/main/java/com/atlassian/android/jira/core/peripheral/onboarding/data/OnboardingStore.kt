/*
 * Abstraction for reporting that onboarding has finished, as a Completable.
 */
package com.atlassian.android.jira.core.peripheral.onboarding.data

import rx.Completable

interface OnboardingStore {

    fun markOnboardingComplete(): Completable
}
