package com.atlassian.jira.infrastructure.coroutine

import javax.inject.Qualifier

/**
 * Qualifies the coroutine scope of the signed-in account, cancelled when the account's component
 * is dropped.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthenticatedCoroutineScope
