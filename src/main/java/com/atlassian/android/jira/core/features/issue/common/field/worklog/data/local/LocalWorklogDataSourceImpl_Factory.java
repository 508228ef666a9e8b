/*
 * A Dagger factory that builds LocalWorklogDataSourceImpl from a WorklogDao and a
 * DbWorklogTransformer. create only stores the two providers, so neither dependency is resolved
 * until get() runs. newInstance builds the data source from instances a caller already has.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalWorklogDataSourceImpl_Factory implements Factory<LocalWorklogDataSourceImpl> {

  private final Provider<WorklogDao> worklogDaoProvider;

  private final Provider<DbWorklogTransformer> transformerProvider;

  public LocalWorklogDataSourceImpl_Factory(Provider<WorklogDao> worklogDaoProvider,
      Provider<DbWorklogTransformer> transformerProvider) {
    this.worklogDaoProvider = worklogDaoProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public LocalWorklogDataSourceImpl get() {
    // Each call makes a new data source, and it asks the DAO provider first, then the transformer
    // provider. Whether the DAO and transformer are shared depends on how those providers are
    // scoped.
    return newInstance(worklogDaoProvider.get(), transformerProvider.get());
  }

  public static LocalWorklogDataSourceImpl_Factory create(
      Provider<WorklogDao> worklogDaoProvider,
      Provider<DbWorklogTransformer> transformerProvider) {
    return new LocalWorklogDataSourceImpl_Factory(worklogDaoProvider, transformerProvider);
  }

  public static LocalWorklogDataSourceImpl newInstance(WorklogDao worklogDao,
      DbWorklogTransformer transformer) {
    return new LocalWorklogDataSourceImpl(worklogDao, transformer);
  }
}
