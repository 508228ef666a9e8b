package com.atlassian.android.jira.core.features.issue.common.di

import javax.inject.Qualifier

/**
 * Lets DI distinguish the Assignee field from other user fields (e.g. Reporter field).
 */
@Qualifier
annotation class AssigneeFieldQualifier
