/*
 * Provides a RestCategoryClient by passing a Retrofit instance from its provider into
 * ProjectDataModule.provideRestCategoryClient. The module object is fixed at construction, while
 * the Retrofit is read from its provider on each get().
 */
package com.atlassian.android.jira.core.features.project;

import com.atlassian.android.jira.core.features.project.data.remote.RestCategoryClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProjectDataModule_ProvideRestCategoryClientFactory implements Factory<RestCategoryClient> {
  private final ProjectDataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProjectDataModule_ProvideRestCategoryClientFactory(ProjectDataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestCategoryClient get() {
    // Each call runs the module method again, because no client is stored here.
    return provideRestCategoryClient(module, retrofitProvider.get());
  }

  public static ProjectDataModule_ProvideRestCategoryClientFactory create(ProjectDataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProjectDataModule_ProvideRestCategoryClientFactory(module, retrofitProvider);
  }

  public static RestCategoryClient provideRestCategoryClient(ProjectDataModule instance,
      Retrofit retrofit) {
    // Null from the module throws a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRestCategoryClient(retrofit));
  }
}
