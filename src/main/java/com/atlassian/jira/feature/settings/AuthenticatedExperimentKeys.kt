package com.atlassian.jira.feature.settings

import javax.inject.Qualifier

/**
 * The experiment and gate keys read for a signed-in account.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthenticatedExperimentKeys
