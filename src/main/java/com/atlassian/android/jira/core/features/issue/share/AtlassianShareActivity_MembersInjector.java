/*
 * Injects a ShareConfigFactory into an existing AtlassianShareActivity by assigning its field,
 * taking a value from the provider on each injection.
 */
package com.atlassian.android.jira.core.features.issue.share;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AtlassianShareActivity_MembersInjector implements MembersInjector<AtlassianShareActivity> {
  private final Provider<ShareConfigFactory> shareConfigFactoryProvider;

  public AtlassianShareActivity_MembersInjector(
      Provider<ShareConfigFactory> shareConfigFactoryProvider) {
    this.shareConfigFactoryProvider = shareConfigFactoryProvider;
  }

  public static MembersInjector<AtlassianShareActivity> create(
      Provider<ShareConfigFactory> shareConfigFactoryProvider) {
    return new AtlassianShareActivity_MembersInjector(shareConfigFactoryProvider);
  }

  @Override
  public void injectMembers(AtlassianShareActivity instance) {
    injectShareConfigFactory(instance, shareConfigFactoryProvider.get());
  }

  public static void injectShareConfigFactory(AtlassianShareActivity instance,
      ShareConfigFactory shareConfigFactory) {
    // Writes the field directly, so shareConfigFactory has to stay visible to this package; a null
    // value is stored without any check.
    instance.shareConfigFactory = shareConfigFactory;
  }
}
