/*
 * Builds RemoteLinksUseCase objects on top of a RemoteLinksRepository, the type that
 * RemoteLinksRepository_Factory produces. get() reads the repository provider on each call and
 * newInstance runs the constructor, giving a new use case each time.
 */
package com.atlassian.android.jira.core.features.issue.common.field.remotelinks;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteLinksUseCase_Factory implements Factory<RemoteLinksUseCase> {
  private final Provider<RemoteLinksRepository> remoteLinksRepositoryProvider;

  public RemoteLinksUseCase_Factory(
      Provider<RemoteLinksRepository> remoteLinksRepositoryProvider) {
    this.remoteLinksRepositoryProvider = remoteLinksRepositoryProvider;
  }

  @Override
  public RemoteLinksUseCase get() {
    // Whether use cases share one repository depends only on the provider passed to create.
    return newInstance(remoteLinksRepositoryProvider.get());
  }

  public static RemoteLinksUseCase_Factory create(
      Provider<RemoteLinksRepository> remoteLinksRepositoryProvider) {
    return new RemoteLinksUseCase_Factory(remoteLinksRepositoryProvider);
  }

  public static RemoteLinksUseCase newInstance(RemoteLinksRepository remoteLinksRepository) {
    return new RemoteLinksUseCase(remoteLinksRepository);
  }
}
