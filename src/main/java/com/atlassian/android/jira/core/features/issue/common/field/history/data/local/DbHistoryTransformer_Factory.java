/*
 * Dagger Factory returning a new DbHistoryTransformer on each get, while create hands out a single
 * factory instance that InstanceHolder builds lazily.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.data.local;

import dagger.internal.Factory;

public final class DbHistoryTransformer_Factory implements Factory<DbHistoryTransformer> {
    @Override
    public DbHistoryTransformer get() {
        return newInstance();
    }

    public static DbHistoryTransformer_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DbHistoryTransformer newInstance() {
        return new DbHistoryTransformer();
    }

    private static final class InstanceHolder {
        private static final DbHistoryTransformer_Factory INSTANCE = new DbHistoryTransformer_Factory();
    }
}
