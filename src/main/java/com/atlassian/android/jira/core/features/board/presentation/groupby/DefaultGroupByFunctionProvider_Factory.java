/*
 * Builds DefaultGroupByFunctionProvider instances for Dagger's injection graph. get() pulls a
 * MobileConfigProvider from the stored provider and passes it to newInstance, which calls the
 * constructor; create wraps a provider in a new factory.
 */
package com.atlassian.android.jira.core.features.board.presentation.groupby;

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultGroupByFunctionProvider_Factory implements Factory<DefaultGroupByFunctionProvider> {
  private final Provider<MobileConfigProvider> configProvider;

  public DefaultGroupByFunctionProvider_Factory(Provider<MobileConfigProvider> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public DefaultGroupByFunctionProvider get() {
    // A config is requested from the provider on each get(), so whether instances share one
    // depends on how that provider is scoped.
    return newInstance(configProvider.get());
  }

  public static DefaultGroupByFunctionProvider_Factory create(
      Provider<MobileConfigProvider> configProvider) {
    return new DefaultGroupByFunctionProvider_Factory(configProvider);
  }

  public static DefaultGroupByFunctionProvider newInstance(MobileConfigProvider configProvider) {
    return new DefaultGroupByFunctionProvider(configProvider);
  }
}
