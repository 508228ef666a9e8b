/*
 * Gives Dagger a SprintStore. get() forwards the provider's Retrofit to
 * BoardFeatureModule.Companion.provideSprintStore, so every call returns a new
 * DelegatingSprintStore over a new RemoteSprintStore. The constructor only stores the provider.
 */
package com.atlassian.jira.feature.board.impl.di;

import com.atlassian.android.jira.core.features.sprints.data.SprintStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BoardFeatureModule_Companion_ProvideSprintStoreFactory implements Factory<SprintStore> {
  private final Provider<Retrofit> retrofitProvider;

  public BoardFeatureModule_Companion_ProvideSprintStoreFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SprintStore get() {
    return provideSprintStore(retrofitProvider.get());
  }

  public static BoardFeatureModule_Companion_ProvideSprintStoreFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new BoardFeatureModule_Companion_ProvideSprintStoreFactory(retrofitProvider);
  }

  public static SprintStore provideSprintStore(
      Retrofit retrofit) {
    // Throws if the companion function returns null, before the store reaches the injection site.
    return Preconditions.checkNotNullFromProvides(BoardFeatureModule.Companion.provideSprintStore(retrofit));
  }
}
