/*
 * Builds a ProvisioningStateRepository from an AuthInternalApi, a SecureStore and a
 * CoroutineDispatcher, each resolved from its own provider. Every get() resolves all three and
 * constructs a new repository; nothing is cached here.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.datakit.SecureStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProvisioningStateRepository_Factory implements Factory<ProvisioningStateRepository> {
    private final Provider<AuthInternalApi> authInternalProvider;
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;
    private final Provider<SecureStore> secureStoreProvider;

    /**
     * Arguments arrive as api, store, dispatcher, which differs from the field declaration order;
     * create and this constructor must keep the same positional order.
     */
    public ProvisioningStateRepository_Factory(Provider<AuthInternalApi> provider, Provider<SecureStore> provider2, Provider<CoroutineDispatcher> provider3) {
        this.authInternalProvider = provider;
        this.secureStoreProvider = provider2;
        this.ioDispatcherProvider = provider3;
    }

    @Override
    public ProvisioningStateRepository get() {
        return newInstance(this.authInternalProvider.get(), this.secureStoreProvider.get(), this.ioDispatcherProvider.get());
    }

    public static ProvisioningStateRepository_Factory create(Provider<AuthInternalApi> provider, Provider<SecureStore> provider2, Provider<CoroutineDispatcher> provider3) {
        return new ProvisioningStateRepository_Factory(provider, provider2, provider3);
    }

    /**
     * Argument order here mirrors the ProvisioningStateRepository constructor, so reordering
     * either side breaks the call.
     */
    public static ProvisioningStateRepository newInstance(AuthInternalApi authInternalApi, SecureStore secureStore, CoroutineDispatcher coroutineDispatcher) {
        return new ProvisioningStateRepository(authInternalApi, secureStore, coroutineDispatcher);
    }
}
