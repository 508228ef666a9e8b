package com.atlassian.jira.infrastructure.onboarding

/**
 * Runs a feature's onboarding tour. The tree reads it only through the authenticated component's
 * qualified provider; no member is called yet.
 */
interface OnboardingTourManager
