/*
 * Builds RestComponentTransformer objects, which need no dependencies. Every factory user shares
 * one factory object held in a nested class.
 */
package com.atlassian.android.jira.core.features.search.component.data.remote;

import dagger.internal.Factory;

public final class RestComponentTransformer_Factory implements Factory<RestComponentTransformer> {
    @Override
    public RestComponentTransformer get() {
        // Calls the constructor on each get(), so the shared factory still hands out a new
        // transformer every time.
        return RestComponentTransformer_Factory.newInstance();
    }

    public static RestComponentTransformer_Factory create() {
        // InstanceHolder is initialised by the JVM on first access, so the single factory is
        // created lazily, and class-initialisation rules make that creation happen once even
        // across threads.
        return RestComponentTransformer_Factory.InstanceHolder.INSTANCE;
    }

    public static RestComponentTransformer newInstance() {
        return new RestComponentTransformer();
    }

    private static final class InstanceHolder {
        private static final RestComponentTransformer_Factory INSTANCE;

        static {
            INSTANCE = new RestComponentTransformer_Factory();
        }

        private InstanceHolder() {
        }
    }
}
