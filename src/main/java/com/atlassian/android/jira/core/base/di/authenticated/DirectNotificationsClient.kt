/*
 * Runtime-retained Dagger qualifier marking a binding as DirectNotificationsClient.
 */
package com.atlassian.android.jira.core.base.di.authenticated

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DirectNotificationsClient
