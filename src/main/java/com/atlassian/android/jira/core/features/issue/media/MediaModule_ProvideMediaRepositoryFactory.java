/*
 * Dagger factory for the domain MediaRepository: each get() resolves the MediaStoreRepository and
 * passes it to the module's provideMediaRepository, whose result is returned.
 */
package com.atlassian.android.jira.core.features.issue.media;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MediaModule_ProvideMediaRepositoryFactory implements Factory<com.atlassian.jira.feature.issue.media.domain.MediaRepository> {
  private final MediaModule module;
  private final Provider<com.atlassian.android.jira.core.features.issue.media.data.MediaStoreRepository> repositoryProvider;

  public MediaModule_ProvideMediaRepositoryFactory(MediaModule module, Provider<com.atlassian.android.jira.core.features.issue.media.data.MediaStoreRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public com.atlassian.jira.feature.issue.media.domain.MediaRepository get() {
    // The provider is asked on every get(), not when the factory is built.
    return provideMediaRepository(module, repositoryProvider.get());
  }

  public static MediaModule_ProvideMediaRepositoryFactory create(MediaModule module, Provider<com.atlassian.android.jira.core.features.issue.media.data.MediaStoreRepository> repositoryProvider) {
    return new MediaModule_ProvideMediaRepositoryFactory(module, repositoryProvider);
  }

  public static com.atlassian.jira.feature.issue.media.domain.MediaRepository provideMediaRepository(MediaModule instance, com.atlassian.android.jira.core.features.issue.media.data.MediaStoreRepository repository) {
    // A null from the module raises a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaRepository(repository));
  }
}
