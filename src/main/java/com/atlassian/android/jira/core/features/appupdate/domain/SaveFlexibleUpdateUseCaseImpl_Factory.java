/*
 * Supplies SaveFlexibleUpdateUseCaseImpl to Dagger from the app update repository. The constructor
 * stores the repository provider, and each get resolves it and passes it to newInstance, which
 * builds the use case.
 */
package com.atlassian.android.jira.core.features.appupdate.domain;

import com.atlassian.android.jira.core.features.appupdate.data.AppUpdateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveFlexibleUpdateUseCaseImpl_Factory implements Factory<SaveFlexibleUpdateUseCaseImpl> {
  private final Provider<AppUpdateRepository> repositoryProvider;

  public SaveFlexibleUpdateUseCaseImpl_Factory(
      Provider<AppUpdateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveFlexibleUpdateUseCaseImpl get() {
    // The repository is requested through its AppUpdateRepository interface, so this use case and
    // GetAppUpdateUseCaseImpl both depend on whatever implementation is bound to that type.
    return newInstance(repositoryProvider.get());
  }

  public static SaveFlexibleUpdateUseCaseImpl_Factory create(
      Provider<AppUpdateRepository> repositoryProvider) {
    return new SaveFlexibleUpdateUseCaseImpl_Factory(repositoryProvider);
  }

  public static SaveFlexibleUpdateUseCaseImpl newInstance(AppUpdateRepository repository) {
    return new SaveFlexibleUpdateUseCaseImpl(repository);
  }
}
