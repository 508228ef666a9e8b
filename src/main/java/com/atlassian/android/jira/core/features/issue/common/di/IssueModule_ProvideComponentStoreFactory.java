/*
 * Produces the component store by handing the Retrofit instance from its provider to the issue
 * module's provideComponentStore. Nothing is stored between calls, so every get call asks both the
 * provider and the module again.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create.data.ComponentStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IssueModule_ProvideComponentStoreFactory implements Factory<ComponentStore> {
  private final IssueModule module;

  private final Provider<Retrofit> retrofitProvider;

  public IssueModule_ProvideComponentStoreFactory(IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ComponentStore get() {
    return provideComponentStore(module, retrofitProvider.get());
  }

  public static IssueModule_ProvideComponentStoreFactory create(IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    return new IssueModule_ProvideComponentStoreFactory(module, retrofitProvider);
  }

  public static ComponentStore provideComponentStore(IssueModule instance, Retrofit retrofit) {
    // Fails with a NullPointerException rather than passing on a null store from the module.
    return Preconditions.checkNotNullFromProvides(instance.provideComponentStore(retrofit));
  }
}
