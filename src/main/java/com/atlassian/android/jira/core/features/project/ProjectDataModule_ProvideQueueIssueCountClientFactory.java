/*
 * Provides a RestQueueIssueCountClient by passing a Retrofit instance from its provider into
 * ProjectDataModule.provideQueueIssueCountClient. The same module object serves every get(), and
 * the Retrofit is read from its provider on each call.
 */
package com.atlassian.android.jira.core.features.project;

import com.atlassian.android.jira.core.features.project.data.remote.RestQueueIssueCountClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProjectDataModule_ProvideQueueIssueCountClientFactory implements Factory<RestQueueIssueCountClient> {
  private final ProjectDataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProjectDataModule_ProvideQueueIssueCountClientFactory(ProjectDataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestQueueIssueCountClient get() {
    // No client is kept, so two get() calls run the module method twice unless the binding is
    // scoped elsewhere.
    return provideQueueIssueCountClient(module, retrofitProvider.get());
  }

  public static ProjectDataModule_ProvideQueueIssueCountClientFactory create(ProjectDataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProjectDataModule_ProvideQueueIssueCountClientFactory(module, retrofitProvider);
  }

  public static RestQueueIssueCountClient provideQueueIssueCountClient(ProjectDataModule instance,
      Retrofit retrofit) {
    // Null from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideQueueIssueCountClient(retrofit));
  }
}
