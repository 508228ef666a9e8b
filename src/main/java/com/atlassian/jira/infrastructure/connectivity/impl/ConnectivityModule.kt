/*
 * Binds ConnectivityStatusImpl as the one ConnectivityStatus within the singleton scope of a
 * Dagger component that installs this module.
 */
package com.atlassian.jira.infrastructure.connectivity.impl

import com.atlassian.jira.infrastructure.connectivity.ConnectivityStatus
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class ConnectivityModule {

    @Singleton
    @Binds
    internal abstract fun provideConnectivityStatus(impl: ConnectivityStatusImpl): ConnectivityStatus
}
