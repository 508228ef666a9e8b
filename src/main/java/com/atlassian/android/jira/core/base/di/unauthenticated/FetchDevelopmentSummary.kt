/*
 * Qualifier annotation, with default retention, that tells apart one injected binding.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated

import javax.inject.Qualifier

@Qualifier
annotation class FetchDevelopmentSummary
