/*
 * Builds ComponentRepositoryImpl objects around a remote component data source. get() resolves the
 * data-source provider and passes the value to newInstance, which calls the constructor. create()
 * is the static way to build the factory from that provider.
 */
package com.atlassian.android.jira.core.features.search.component.data;

import com.atlassian.android.jira.core.features.search.component.data.remote.RemoteComponentDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentRepositoryImpl_Factory implements Factory<ComponentRepositoryImpl> {
    private final Provider<RemoteComponentDataSource> remoteComponentDataSourceProvider;

    public ComponentRepositoryImpl_Factory(final Provider<RemoteComponentDataSource> remoteComponentDataSourceProvider) {
        this.remoteComponentDataSourceProvider = remoteComponentDataSourceProvider;
    }

    @Override
    public ComponentRepositoryImpl get() {
        // The data source is resolved again on every get(), so each repository receives whatever
        // the provider returns at that moment.
        return ComponentRepositoryImpl_Factory.newInstance(this.remoteComponentDataSourceProvider.get());
    }

    public static ComponentRepositoryImpl_Factory create(final Provider<RemoteComponentDataSource> remoteComponentDataSourceProvider) {
        return new ComponentRepositoryImpl_Factory(remoteComponentDataSourceProvider);
    }

    public static ComponentRepositoryImpl newInstance(final RemoteComponentDataSource remoteComponentDataSource) {
        return new ComponentRepositoryImpl(remoteComponentDataSource);
    }
}
