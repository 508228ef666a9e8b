/*
 * Supplies DeepLinkNavigationProviderImpl objects, which need no dependencies. create returns one
 * shared factory that the nested holder class builds on first access, while get and newInstance
 * make a new object on every call.
 */
package com.atlassian.android.jira.core.features.main;

import dagger.internal.Factory;

public final class DeepLinkNavigationProviderImpl_Factory implements Factory<DeepLinkNavigationProviderImpl> {
    @Override
    public DeepLinkNavigationProviderImpl get() {
        return newInstance();
    }

    public static DeepLinkNavigationProviderImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DeepLinkNavigationProviderImpl newInstance() {
        return new DeepLinkNavigationProviderImpl();
    }

    private static final class InstanceHolder {
        private static final DeepLinkNavigationProviderImpl_Factory INSTANCE = new DeepLinkNavigationProviderImpl_Factory();
    }
}
