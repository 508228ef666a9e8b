package com.atlassian.android.jira.core.features.issue.common.di

import javax.inject.Qualifier

/**
 * Qualifier for the JSM request type field.
 */
@Qualifier
annotation class JsmRequestTypeFieldQualifier
