/*
 * Onboarding flags for the board screen to observe, and calls that record each prompt as seen.
 */
package com.atlassian.android.jira.core.features.onboarding

import androidx.lifecycle.LiveData

interface BoardOnboardingViewModelInterface {

    fun markMultipleBoardOnboardingAsSeen()
    fun markBacklogOnboardingAsSeen()

    val showMultipleBoardOnboarding: LiveData<Boolean>
    val showBacklogOnboarding: LiveData<Boolean>
}
