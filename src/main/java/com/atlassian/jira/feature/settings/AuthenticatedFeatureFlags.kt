package com.atlassian.jira.feature.settings

import javax.inject.Qualifier

/**
 * The feature flag keys read for a signed-in account.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthenticatedFeatureFlags
