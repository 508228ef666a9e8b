/*
 * Supplies LocalProjectDataSourceImpl to Dagger from three providers: the key-value DAO, the
 * project DAO and the database transformer. get() resolves all three on each call and hands them
 * to newInstance, which builds the data source. create() wraps the providers into a new factory.
 * newInstance can be used directly when the dependencies are already at hand.
 */
package com.atlassian.android.jira.core.features.project.data.local;

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalProjectDataSourceImpl_Factory implements Factory<LocalProjectDataSourceImpl> {
    private final Provider<KeyValueDao> keyValueDaoProvider;

    private final Provider<UserProjectDao> userProjectDaoProvider;

    private final Provider<DbProjectTransformer> dbProjectTransformerProvider;

    public LocalProjectDataSourceImpl_Factory(Provider<KeyValueDao> keyValueDaoProvider,
            Provider<UserProjectDao> userProjectDaoProvider,
            Provider<DbProjectTransformer> dbProjectTransformerProvider) {
        this.keyValueDaoProvider = keyValueDaoProvider;
        this.userProjectDaoProvider = userProjectDaoProvider;
        this.dbProjectTransformerProvider = dbProjectTransformerProvider;
    }

    @Override
    public LocalProjectDataSourceImpl get() {
        // Providers are resolved in constructor-parameter order. Each call yields a new data
        // source, although the DAOs it receives may be shared instances, depending on how their
        // providers are scoped.
        return newInstance(keyValueDaoProvider.get(), userProjectDaoProvider.get(), dbProjectTransformerProvider.get());
    }

    public static LocalProjectDataSourceImpl_Factory create(
            Provider<KeyValueDao> keyValueDaoProvider, Provider<UserProjectDao> userProjectDaoProvider,
            Provider<DbProjectTransformer> dbProjectTransformerProvider) {
        return new LocalProjectDataSourceImpl_Factory(keyValueDaoProvider, userProjectDaoProvider, dbProjectTransformerProvider);
    }

    /**
     * The UserProjectDao passed here may be the Room implementation below, which needs a
     * RoomDatabase. This factory does not create it.
     */
    public static LocalProjectDataSourceImpl newInstance(KeyValueDao keyValueDao,
            UserProjectDao userProjectDao, DbProjectTransformer dbProjectTransformer) {
        return new LocalProjectDataSourceImpl(keyValueDao, userProjectDao, dbProjectTransformer);
    }
}
