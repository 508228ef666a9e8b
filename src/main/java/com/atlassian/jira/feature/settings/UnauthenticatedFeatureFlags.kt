package com.atlassian.jira.feature.settings

import javax.inject.Qualifier

/**
 * The feature flag keys read before any account signs in.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UnauthenticatedFeatureFlags
