/*
 * Gives Dagger a RestMobileClient made from the Retrofit held by the given provider. get() reads
 * the provider anew on each call, so a provider that returns different Retrofit instances yields a
 * client bound to each one. The static provideRestMobileClient does the same work for a Retrofit
 * already at hand.
 */
package com.atlassian.jira.feature.board.impl.di;

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.bad_god_restclient_of_badness.RestMobileClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BoardFeatureModule_Companion_ProvideRestMobileClientFactory implements Factory<RestMobileClient> {
  private final Provider<Retrofit> retrofitProvider;

  public BoardFeatureModule_Companion_ProvideRestMobileClientFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestMobileClient get() {
    return provideRestMobileClient(retrofitProvider.get());
  }

  public static BoardFeatureModule_Companion_ProvideRestMobileClientFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new BoardFeatureModule_Companion_ProvideRestMobileClientFactory(retrofitProvider);
  }

  public static RestMobileClient provideRestMobileClient(
      Retrofit retrofit) {
    // Rejects a null client with checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(BoardFeatureModule.Companion.provideRestMobileClient(retrofit));
  }
}
