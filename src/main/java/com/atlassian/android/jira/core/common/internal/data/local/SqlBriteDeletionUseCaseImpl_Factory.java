/*
 * Builds SqlBriteDeletionUseCaseImpl objects for Dagger. create wraps a WorkManager provider, and
 * each get call asks that provider for a WorkManager and hands it to newInstance, which runs the
 * constructor.
 */
package com.atlassian.android.jira.core.common.internal.data.local;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SqlBriteDeletionUseCaseImpl_Factory implements Factory<SqlBriteDeletionUseCaseImpl> {
  private final Provider<WorkManager> workManagerProvider;

  public SqlBriteDeletionUseCaseImpl_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public SqlBriteDeletionUseCaseImpl get() {
    // Each get call builds a new instance; whether the WorkManager is shared across instances
    // depends on how the provider is scoped.
    return newInstance(workManagerProvider.get());
  }

  public static SqlBriteDeletionUseCaseImpl_Factory create(Provider<WorkManager> workManagerProvider) {
    return new SqlBriteDeletionUseCaseImpl_Factory(workManagerProvider);
  }

  public static SqlBriteDeletionUseCaseImpl newInstance(WorkManager workManager) {
    return new SqlBriteDeletionUseCaseImpl(workManager);
  }
}
