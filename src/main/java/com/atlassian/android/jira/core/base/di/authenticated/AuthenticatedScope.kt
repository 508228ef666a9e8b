package com.atlassian.android.jira.core.base.di.authenticated

@Retention
annotation class AuthenticatedScope
