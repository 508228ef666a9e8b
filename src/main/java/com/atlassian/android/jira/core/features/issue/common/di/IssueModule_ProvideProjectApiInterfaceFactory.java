/*
 * Supplies a ProjectApiInterface by handing a Retrofit instance to
 * IssueModule.provideProjectApiInterface and returning the result. The Retrofit is looked up
 * through its Provider only when get() runs, so building this factory does not touch Retrofit.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.project.remote.ProjectApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IssueModule_ProvideProjectApiInterfaceFactory implements Factory<ProjectApiInterface> {
  private final IssueModule module;

  private final Provider<Retrofit> retrofitProvider;

  public IssueModule_ProvideProjectApiInterfaceFactory(IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProjectApiInterface get() {
    // No instance is kept: each call fetches Retrofit again and asks the module for a fresh
    // result.
    return provideProjectApiInterface(module, retrofitProvider.get());
  }

  public static IssueModule_ProvideProjectApiInterfaceFactory create(IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    return new IssueModule_ProvideProjectApiInterfaceFactory(module, retrofitProvider);
  }

  public static ProjectApiInterface provideProjectApiInterface(IssueModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideProjectApiInterface(retrofit));
  }
}
