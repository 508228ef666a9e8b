/*
 * Supplies ReRegisterForPushUseCase objects from a WorkManager provider. The provider is stored at
 * construction and read only in get(), which builds a new use case on each call. newInstance
 * builds one from a WorkManager the caller already has.
 */
package com.atlassian.android.jira.core.peripheral.push.registration;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReRegisterForPushUseCase_Factory implements Factory<ReRegisterForPushUseCase> {
  private final Provider<WorkManager> workManagerProvider;

  public ReRegisterForPushUseCase_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public ReRegisterForPushUseCase get() {
    return newInstance(workManagerProvider.get());
  }

  public static ReRegisterForPushUseCase_Factory create(
      Provider<WorkManager> workManagerProvider) {
    return new ReRegisterForPushUseCase_Factory(workManagerProvider);
  }

  public static ReRegisterForPushUseCase newInstance(WorkManager workManager) {
    return new ReRegisterForPushUseCase(workManager);
  }
}
