/*
 * Builds DefaultGetTransitionOptionsFactory for injection from a MobileConfigProvider and two
 * transition-option implementations, DefaultGetTransitionOptions and NextGenGetTransitionOptions.
 * get() resolves all three providers in constructor order and forwards the results to newInstance.
 * Both implementations are resolved eagerly on every get() and passed as instances rather than as
 * providers.
 */
package com.atlassian.android.jira.core.features.board.domain;

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultGetTransitionOptionsFactory_Factory implements Factory<DefaultGetTransitionOptionsFactory> {
  private final Provider<MobileConfigProvider> configProvider;

  /**
   * Supplies the implementation whose own factory needs only an IssueProvider.
   */
  private final Provider<DefaultGetTransitionOptions> classicTransitionOptionsProvider;

  /**
   * Supplies the implementation built from remote and local data sources, a site, a logger and an
   * environment.
   */
  private final Provider<NextGenGetTransitionOptions> nextGenTransitionOptionsProvider;

  public DefaultGetTransitionOptionsFactory_Factory(
      Provider<MobileConfigProvider> configProvider,
      Provider<DefaultGetTransitionOptions> classicTransitionOptionsProvider,
      Provider<NextGenGetTransitionOptions> nextGenTransitionOptionsProvider) {
    this.configProvider = configProvider;
    this.classicTransitionOptionsProvider = classicTransitionOptionsProvider;
    this.nextGenTransitionOptionsProvider = nextGenTransitionOptionsProvider;
  }

  @Override
  public DefaultGetTransitionOptionsFactory get() {
    // Argument order must match the constructor: config, then the DefaultGetTransitionOptions
    // instance, then the NextGenGetTransitionOptions instance; because the three types differ,
    // swapping any two fails to compile.
    return newInstance(configProvider.get(), classicTransitionOptionsProvider.get(), nextGenTransitionOptionsProvider.get());
  }

  public static DefaultGetTransitionOptionsFactory_Factory create(
      Provider<MobileConfigProvider> configProvider,
      Provider<DefaultGetTransitionOptions> classicTransitionOptionsProvider,
      Provider<NextGenGetTransitionOptions> nextGenTransitionOptionsProvider) {
    return new DefaultGetTransitionOptionsFactory_Factory(configProvider, classicTransitionOptionsProvider, nextGenTransitionOptionsProvider);
  }

  public static DefaultGetTransitionOptionsFactory newInstance(MobileConfigProvider config,
      DefaultGetTransitionOptions classicTransitionOptions,
      NextGenGetTransitionOptions nextGenTransitionOptions) {
    return new DefaultGetTransitionOptionsFactory(config, classicTransitionOptions, nextGenTransitionOptions);
  }
}
