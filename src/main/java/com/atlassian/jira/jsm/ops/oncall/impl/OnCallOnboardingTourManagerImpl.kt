package com.atlassian.jira.jsm.ops.oncall.impl

import com.atlassian.jira.infrastructure.onboarding.OnboardingTourManager
import javax.inject.Inject

/**
 * The onboarding tour of the on-call screens.
 */
class OnCallOnboardingTourManagerImpl @Inject constructor() : OnboardingTourManager
