/*
 * Builds LocalReleasesDataSourceImpl instances for the injection graph from two providers, one for
 * a VersionsDao and one for a DbVersionsTransformations. A caller obtains the factory through
 * create; each later get call pulls the current value from both providers and hands them to
 * newInstance, which calls the constructor.
 */
package com.atlassian.android.jira.core.features.releases.data.local;

import com.atlassian.android.jira.core.features.releases.data.DbVersionsTransformations;
import com.atlassian.android.jira.core.features.releases.data.VersionsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalReleasesDataSourceImpl_Factory implements Factory<LocalReleasesDataSourceImpl> {
  private final Provider<VersionsDao> daoProvider;

  private final Provider<DbVersionsTransformations> dbVersionsTransformationsProvider;

  public LocalReleasesDataSourceImpl_Factory(Provider<VersionsDao> daoProvider,
      Provider<DbVersionsTransformations> dbVersionsTransformationsProvider) {
    this.daoProvider = daoProvider;
    this.dbVersionsTransformationsProvider = dbVersionsTransformationsProvider;
  }

  @Override
  public LocalReleasesDataSourceImpl get() {
    // Both providers are queried here, on each call rather than at construction, so the factory
    // can exist before its dependencies can be resolved.
    return newInstance(daoProvider.get(), dbVersionsTransformationsProvider.get());
  }

  public static LocalReleasesDataSourceImpl_Factory create(Provider<VersionsDao> daoProvider,
      Provider<DbVersionsTransformations> dbVersionsTransformationsProvider) {
    return new LocalReleasesDataSourceImpl_Factory(daoProvider, dbVersionsTransformationsProvider);
  }

  public static LocalReleasesDataSourceImpl newInstance(VersionsDao dao,
      DbVersionsTransformations dbVersionsTransformations) {
    return new LocalReleasesDataSourceImpl(dao, dbVersionsTransformations);
  }
}
