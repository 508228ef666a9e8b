/*
 * Builds the AssigneeSearchStore. get() fetches the Retrofit instance from its provider and hands
 * it to the module's provideAssigneeSearchStore, and the result passes Dagger's non-null check
 * before it is returned.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideAssigneeSearchStoreFactory implements Factory<com.atlassian.android.jira.core.features.search.assignee.data.AssigneeSearchStore> {
  private final AuthenticatedModule module;
  /**
   * Retrofit is taken from this provider on each get(), so the store is built against whatever
   * instance the binding currently supplies.
   */
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public AuthenticatedModule_ProvideAssigneeSearchStoreFactory(AuthenticatedModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public com.atlassian.android.jira.core.features.search.assignee.data.AssigneeSearchStore get() {
    return provideAssigneeSearchStore(module, retrofitProvider.get());
  }

  public static AuthenticatedModule_ProvideAssigneeSearchStoreFactory create(AuthenticatedModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    return new AuthenticatedModule_ProvideAssigneeSearchStoreFactory(module, retrofitProvider);
  }

  public static com.atlassian.android.jira.core.features.search.assignee.data.AssigneeSearchStore provideAssigneeSearchStore(AuthenticatedModule instance, retrofit2.Retrofit retrofit) {
    // A null store from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAssigneeSearchStore(retrofit));
  }
}
