/*
 * Builds a ProvisioningSecureStore from an Android Context; each get() asks contextProvider for a
 * Context and constructs a fresh store, with no caching at this level.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvisioningSecureStore_Factory implements Factory<ProvisioningSecureStore> {
    private final Provider<Context> contextProvider;

    public ProvisioningSecureStore_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public ProvisioningSecureStore get() {
        return newInstance(this.contextProvider.get());
    }

    public static ProvisioningSecureStore_Factory create(Provider<Context> provider) {
        return new ProvisioningSecureStore_Factory(provider);
    }

    /**
     * Static entry point so the same construction can be used without holding a factory.
     */
    public static ProvisioningSecureStore newInstance(Context context) {
        return new ProvisioningSecureStore(context);
    }
}
