/*
 * Supplies a ProjectApiInterface by passing a Retrofit instance from its provider into the
 * provideCommentRestApi method of a ProjectDataModule. The module is held as a plain instance
 * rather than through a provider, so every get() calls into that same module object, while the
 * Retrofit is read from its provider on each call.
 */
package com.atlassian.android.jira.core.features.project;

import com.atlassian.android.jira.core.features.project.data.remote.ProjectApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProjectDataModule_ProvideCommentRestApiFactory implements Factory<ProjectApiInterface> {
  private final ProjectDataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProjectDataModule_ProvideCommentRestApiFactory(ProjectDataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProjectApiInterface get() {
    return provideCommentRestApi(module, retrofitProvider.get());
  }

  public static ProjectDataModule_ProvideCommentRestApiFactory create(ProjectDataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProjectDataModule_ProvideCommentRestApiFactory(module, retrofitProvider);
  }

  public static ProjectApiInterface provideCommentRestApi(ProjectDataModule instance,
      Retrofit retrofit) {
    // A null returned by the module method becomes a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentRestApi(retrofit));
  }
}
