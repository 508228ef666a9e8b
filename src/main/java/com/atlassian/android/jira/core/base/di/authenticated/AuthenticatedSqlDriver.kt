/*
 * Declares a qualifier that tells apart an injected SQL driver binding.
 */
package com.atlassian.android.jira.core.base.di.authenticated

import javax.inject.Qualifier

@Qualifier
@Retention
annotation class AuthenticatedSqlDriver
