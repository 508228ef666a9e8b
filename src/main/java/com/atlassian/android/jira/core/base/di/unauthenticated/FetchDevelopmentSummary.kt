package com.atlassian.android.jira.core.base.di.unauthenticated

annotation class FetchDevelopmentSummary
