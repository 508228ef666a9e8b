package com.atlassian.jira.jsm.ops.oncall.impl.di

import javax.inject.Qualifier

/**
 * The onboarding tour of the on-call screens.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class OnCallOnboardingTourManager
