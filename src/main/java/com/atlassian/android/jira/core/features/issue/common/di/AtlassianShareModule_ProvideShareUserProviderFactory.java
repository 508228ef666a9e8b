/*
 * Supplies a ShareUserProvider built from a RestUserClient. get() resolves the client from its
 * provider, passes it to AtlassianShareModule's single INSTANCE, and null-checks the result before
 * returning it.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.user.common.data.remote.RestUserClient;
import com.atlassian.mobilekit.elements.share.provider.ShareUserProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AtlassianShareModule_ProvideShareUserProviderFactory implements Factory<ShareUserProvider> {
  /**
   * The client is resolved on each get() call, not at construction.
   */
  private final Provider<RestUserClient> restUserClientProvider;

  public AtlassianShareModule_ProvideShareUserProviderFactory(
      Provider<RestUserClient> restUserClientProvider) {
    this.restUserClientProvider = restUserClientProvider;
  }

  @Override
  public ShareUserProvider get() {
    return provideShareUserProvider(restUserClientProvider.get());
  }

  public static AtlassianShareModule_ProvideShareUserProviderFactory create(
      Provider<RestUserClient> restUserClientProvider) {
    return new AtlassianShareModule_ProvideShareUserProviderFactory(restUserClientProvider);
  }

  public static ShareUserProvider provideShareUserProvider(RestUserClient restUserClient) {
    // A null from the module method fails here with a NullPointerException instead of reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(AtlassianShareModule.INSTANCE.provideShareUserProvider(restUserClient));
  }
}
