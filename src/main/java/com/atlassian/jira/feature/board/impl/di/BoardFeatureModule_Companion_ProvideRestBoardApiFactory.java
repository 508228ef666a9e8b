/*
 * Gives Dagger a RestBoardApi. On each call, get() takes a Retrofit from the provider and passes
 * it to the static provideRestBoardApi, which delegates to BoardFeatureModule.Companion. Callers
 * that already hold a Retrofit can use that static method directly.
 */
package com.atlassian.jira.feature.board.impl.di;

import com.atlassian.android.jira.core.features.board.data.remote.RestBoardApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BoardFeatureModule_Companion_ProvideRestBoardApiFactory implements Factory<RestBoardApi> {
  private final Provider<Retrofit> retrofitProvider;

  public BoardFeatureModule_Companion_ProvideRestBoardApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestBoardApi get() {
    return provideRestBoardApi(retrofitProvider.get());
  }

  public static BoardFeatureModule_Companion_ProvideRestBoardApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new BoardFeatureModule_Companion_ProvideRestBoardApiFactory(retrofitProvider);
  }

  public static RestBoardApi provideRestBoardApi(Retrofit retrofit) {
    // A null from the companion function makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(BoardFeatureModule.Companion.provideRestBoardApi(retrofit));
  }
}
