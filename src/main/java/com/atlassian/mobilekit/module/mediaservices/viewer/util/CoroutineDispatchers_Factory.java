/*
 * Dagger factory for CoroutineDispatchers, which takes no dependencies. create always returns one
 * shared factory held in the lazily initialised holder class, while get and newInstance build a
 * new CoroutineDispatchers on every call.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.util;

import dagger.internal.Factory;

public final class CoroutineDispatchers_Factory implements Factory<CoroutineDispatchers> {

    private static final class InstanceHolder {
        private static final CoroutineDispatchers_Factory INSTANCE = new CoroutineDispatchers_Factory();
    }

    @Override // javax.inject.Provider
    public CoroutineDispatchers get() {
        return newInstance();
    }

    public static CoroutineDispatchers_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CoroutineDispatchers newInstance() {
        return new CoroutineDispatchers();
    }
}
