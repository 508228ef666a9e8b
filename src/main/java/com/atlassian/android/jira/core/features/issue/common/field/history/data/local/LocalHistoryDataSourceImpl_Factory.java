/*
 * Dagger Factory that builds a LocalHistoryDataSourceImpl from three providers, one each for a
 * HistoryDao, a KeyValueDao and a DbHistoryTransformer. Each get pulls one value from every
 * provider and passes them to newInstance, which calls the constructor with them in the same
 * order.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.data.local;

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalHistoryDataSourceImpl_Factory implements Factory<LocalHistoryDataSourceImpl> {
    private final Provider<HistoryDao> historyDaoProvider;

    private final Provider<KeyValueDao> keyValueDaoProvider;

    private final Provider<DbHistoryTransformer> transformerProvider;

    public LocalHistoryDataSourceImpl_Factory(
            Provider<HistoryDao> historyDaoProvider,
            Provider<KeyValueDao> keyValueDaoProvider,
            Provider<DbHistoryTransformer> transformerProvider) {
        this.historyDaoProvider = historyDaoProvider;
        this.keyValueDaoProvider = keyValueDaoProvider;
        this.transformerProvider = transformerProvider;
    }

    @Override
    public LocalHistoryDataSourceImpl get() {
        // All three providers are queried on every get, so the scoping of each provider decides
        // whether data sources end up sharing a DAO or transformer.
        return newInstance(historyDaoProvider.get(), keyValueDaoProvider.get(), transformerProvider.get());
    }

    public static LocalHistoryDataSourceImpl_Factory create(
            Provider<HistoryDao> historyDaoProvider,
            Provider<KeyValueDao> keyValueDaoProvider,
            Provider<DbHistoryTransformer> transformerProvider) {
        return new LocalHistoryDataSourceImpl_Factory(historyDaoProvider, keyValueDaoProvider, transformerProvider);
    }

    /**
     * Lets callers build the data source from ready dependencies; the three parameters have
     * distinct types, so a swapped argument fails to compile.
     */
    public static LocalHistoryDataSourceImpl newInstance(
            HistoryDao historyDao, KeyValueDao keyValueDao, DbHistoryTransformer transformer) {
        return new LocalHistoryDataSourceImpl(historyDao, keyValueDao, transformer);
    }
}
