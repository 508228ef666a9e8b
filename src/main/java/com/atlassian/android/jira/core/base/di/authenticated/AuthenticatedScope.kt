/*
 * Declares a dependency-injection scope annotation kept at runtime.
 */
package com.atlassian.android.jira.core.base.di.authenticated

import javax.inject.Scope

@Scope
@Retention
annotation class AuthenticatedScope
