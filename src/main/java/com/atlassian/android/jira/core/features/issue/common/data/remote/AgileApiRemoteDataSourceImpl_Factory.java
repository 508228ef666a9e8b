/*
 * Builds AgileApiRemoteDataSourceImpl objects from providers for the agile API interface and the
 * user event tracker. The constructor only stores the providers. Each call to get() resolves both,
 * in that order, and hands them to newInstance, which runs the data source's constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgileApiRemoteDataSourceImpl_Factory implements Factory<AgileApiRemoteDataSourceImpl> {
  private final Provider<AgileApiInterface> agileApiInterfaceProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  public AgileApiRemoteDataSourceImpl_Factory(
      Provider<AgileApiInterface> agileApiInterfaceProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.agileApiInterfaceProvider = agileApiInterfaceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AgileApiRemoteDataSourceImpl get() {
    return newInstance(agileApiInterfaceProvider.get(), analyticsProvider.get());
  }

  public static AgileApiRemoteDataSourceImpl_Factory create(
      Provider<AgileApiInterface> agileApiInterfaceProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new AgileApiRemoteDataSourceImpl_Factory(agileApiInterfaceProvider, analyticsProvider);
  }

  /**
   * Static and free of providers, so a caller that already holds concrete collaborators can build
   * the data source without a factory. get() goes through it too, which keeps a single
   * construction path.
   */
  public static AgileApiRemoteDataSourceImpl newInstance(AgileApiInterface agileApiInterface,
      JiraUserEventTracker analytics) {
    return new AgileApiRemoteDataSourceImpl(agileApiInterface, analytics);
  }
}
