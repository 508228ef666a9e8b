/*
 * Builds RemoteComponentDataSourceImpl objects from three providers: the component REST API, the
 * transformer for REST results and the user event tracker. get() resolves all three and passes
 * them to newInstance, which calls the constructor with the same order of arguments. create()
 * wraps the providers into a factory.
 */
package com.atlassian.android.jira.core.features.search.component.data.remote;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteComponentDataSourceImpl_Factory implements Factory<RemoteComponentDataSourceImpl> {
    /**
     * Source of the ComponentApi handed to the data source for remote calls.
     */
    private final Provider<ComponentApi> restApiProvider;
    /**
     * Each get() asks this provider again. With RestComponentTransformer_Factory behind it, every
     * data source receives its own transformer.
     */
    private final Provider<RestComponentTransformer> restComponentTransformerProvider;
    /**
     * Source of the event tracker handed to the data source as its analytics dependency.
     */
    private final Provider<JiraUserEventTracker> analyticsProvider;

    public RemoteComponentDataSourceImpl_Factory(
        final Provider<ComponentApi> restApiProvider, final Provider<RestComponentTransformer> restComponentTransformerProvider, final Provider<JiraUserEventTracker> analyticsProvider
    ) {
        this.restApiProvider = restApiProvider;
        this.restComponentTransformerProvider = restComponentTransformerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public RemoteComponentDataSourceImpl get() {
        // The three values are resolved left to right, matching the constructor's parameter order.
        return RemoteComponentDataSourceImpl_Factory.newInstance(this.restApiProvider.get(), this.restComponentTransformerProvider.get(), this.analyticsProvider.get());
    }

    public static RemoteComponentDataSourceImpl_Factory create(
        final Provider<ComponentApi> restApiProvider, final Provider<RestComponentTransformer> restComponentTransformerProvider, final Provider<JiraUserEventTracker> analyticsProvider
    ) {
        return new RemoteComponentDataSourceImpl_Factory(restApiProvider, restComponentTransformerProvider, analyticsProvider);
    }

    public static RemoteComponentDataSourceImpl newInstance(final ComponentApi restApi, final RestComponentTransformer restComponentTransformer, final JiraUserEventTracker analytics) {
        return new RemoteComponentDataSourceImpl(restApi, restComponentTransformer, analytics);
    }
}
