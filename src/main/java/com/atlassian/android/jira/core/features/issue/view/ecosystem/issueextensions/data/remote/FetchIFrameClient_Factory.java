/*
 * Supplies FetchIFrameClient objects built from a Retrofit instance. At each get() the Retrofit is
 * pulled from the stored provider and passed to newInstance.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FetchIFrameClient_Factory implements Factory<FetchIFrameClient> {
  private final Provider<Retrofit> retrofitProvider;

  public FetchIFrameClient_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FetchIFrameClient get() {
    // A new client is constructed on every call, even when the provider returns the same Retrofit.
    return newInstance(retrofitProvider.get());
  }

  public static FetchIFrameClient_Factory create(Provider<Retrofit> retrofitProvider) {
    return new FetchIFrameClient_Factory(retrofitProvider);
  }

  public static FetchIFrameClient newInstance(Retrofit retrofit) {
    return new FetchIFrameClient(retrofit);
  }
}
