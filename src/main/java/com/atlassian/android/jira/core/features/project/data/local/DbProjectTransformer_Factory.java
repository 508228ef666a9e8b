/*
 * Supplies DbProjectTransformer, which takes no dependencies, through one shared factory object,
 * while get() and newInstance() build a new transformer on every call.
 */
package com.atlassian.android.jira.core.features.project.data.local;

import dagger.internal.Factory;

public final class DbProjectTransformer_Factory implements Factory<DbProjectTransformer> {
    @Override
    public DbProjectTransformer get() {
        return newInstance();
    }

    public static DbProjectTransformer_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DbProjectTransformer newInstance() {
        return new DbProjectTransformer();
    }

    /**
     * The JVM initialises this holder once, on the first create() call, so every caller gets the
     * same factory.
     */
    private static final class InstanceHolder {
        private static final DbProjectTransformer_Factory INSTANCE = new DbProjectTransformer_Factory();
    }
}
