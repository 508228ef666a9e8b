/*
 * Dagger qualifier that keeps parent-field bindings apart from other bindings of the same type.
 */
package com.atlassian.android.jira.core.features.issue.common.di

import javax.inject.Qualifier

@Qualifier
annotation class ParentFieldQualifier
