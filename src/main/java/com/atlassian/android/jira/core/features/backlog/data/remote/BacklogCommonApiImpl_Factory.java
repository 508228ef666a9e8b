/*
 * Builds BacklogCommonApiImpl objects from the Retrofit instance that its provider returns. get
 * resolves the provider and builds a new API object on each call, while newInstance takes a
 * Retrofit directly.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A factory providing instances of {@link BacklogCommonApiImpl}.
 *
 */
public final class BacklogCommonApiImpl_Factory implements Factory<BacklogCommonApiImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public BacklogCommonApiImpl_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BacklogCommonApiImpl get() {
    // Retrofit is looked up here, at get time, not when the factory is created.
    return newInstance(retrofitProvider.get());
  }

  public static BacklogCommonApiImpl_Factory create(Provider<Retrofit> retrofitProvider) {
    return new BacklogCommonApiImpl_Factory(retrofitProvider);
  }

  public static BacklogCommonApiImpl newInstance(Retrofit retrofit) {
    return new BacklogCommonApiImpl(retrofit);
  }
}
