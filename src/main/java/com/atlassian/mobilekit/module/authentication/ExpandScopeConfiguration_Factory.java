/*
 * Creates ExpandScopeConfiguration instances for Dagger from a single experiments-client provider:
 * get() reads the provider once per call and passes the client to newInstance, so each call yields
 * a new ExpandScopeConfiguration.
 */
package com.atlassian.mobilekit.module.authentication;

import com.atlassian.mobilekit.experiments.ExperimentsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpandScopeConfiguration_Factory implements Factory<ExpandScopeConfiguration> {
    private final Provider<ExperimentsClient> experimentsClientProvider;

    public ExpandScopeConfiguration_Factory(Provider<ExperimentsClient> experimentsClientProvider) {
        this.experimentsClientProvider = experimentsClientProvider;
    }

    @Override
    public ExpandScopeConfiguration get() {
        return newInstance(this.experimentsClientProvider.get());
    }

    public static ExpandScopeConfiguration_Factory create(Provider<ExperimentsClient> experimentsClientProvider) {
        return new ExpandScopeConfiguration_Factory(experimentsClientProvider);
    }

    /**
     * Forwards the client unchanged to the constructor, so it can be used without any provider.
     */
    public static ExpandScopeConfiguration newInstance(ExperimentsClient experimentsClient) {
        return new ExpandScopeConfiguration(experimentsClient);
    }
}
