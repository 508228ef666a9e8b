/*
 * Supplies DefaultFetchIFrame objects, each wrapping a FetchIFrameClient obtained from an injected
 * provider. create wraps a provider in a new factory, and get resolves that provider and passes
 * the client to newInstance, the one place the constructor is called.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data;

import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote.FetchIFrameClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFetchIFrame_Factory implements Factory<DefaultFetchIFrame> {
  private final Provider<FetchIFrameClient> fetchIFrameClientProvider;

  public DefaultFetchIFrame_Factory(Provider<FetchIFrameClient> fetchIFrameClientProvider) {
    this.fetchIFrameClientProvider = fetchIFrameClientProvider;
  }

  @Override
  public DefaultFetchIFrame get() {
    // The client is resolved here rather than in the constructor, so building the factory never
    // calls the provider.
    return newInstance(fetchIFrameClientProvider.get());
  }

  public static DefaultFetchIFrame_Factory create(
      Provider<FetchIFrameClient> fetchIFrameClientProvider) {
    return new DefaultFetchIFrame_Factory(fetchIFrameClientProvider);
  }

  public static DefaultFetchIFrame newInstance(FetchIFrameClient fetchIFrameClient) {
    return new DefaultFetchIFrame(fetchIFrameClient);
  }
}
