/*
 * Runtime-retained qualifier marking the broadcast receiver binding provided for referrers.
 */
package com.atlassian.android.jira.core.base.di.qualifier.broadcastreceiver

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ReferrerReceiver
