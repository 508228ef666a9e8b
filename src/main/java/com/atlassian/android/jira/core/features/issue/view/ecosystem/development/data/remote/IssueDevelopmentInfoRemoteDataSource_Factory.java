/*
 * Builds IssueDevelopmentInfoRemoteDataSource for Dagger from three dependencies: the API
 * interface, a RestDevelopmentSummaryTransformer and a JiraUserEventTracker for analytics. get()
 * resolves each provider in that order and hands the results to newInstance, which passes them
 * unchanged to the constructor. create only wraps the three providers, and nothing is resolved
 * until get() runs.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.remote;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueDevelopmentInfoRemoteDataSource_Factory implements Factory<IssueDevelopmentInfoRemoteDataSource> {
  private final Provider<IssueDevelopmentInfoApiInterface> apiInterfaceProvider;

  private final Provider<RestDevelopmentSummaryTransformer> restTransformerProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  public IssueDevelopmentInfoRemoteDataSource_Factory(
      Provider<IssueDevelopmentInfoApiInterface> apiInterfaceProvider,
      Provider<RestDevelopmentSummaryTransformer> restTransformerProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.restTransformerProvider = restTransformerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public IssueDevelopmentInfoRemoteDataSource get() {
    // Provider calls run in argument order, so the API interface is resolved before the
    // transformer and the tracker.
    return newInstance(apiInterfaceProvider.get(), restTransformerProvider.get(), analyticsProvider.get());
  }

  public static IssueDevelopmentInfoRemoteDataSource_Factory create(
      Provider<IssueDevelopmentInfoApiInterface> apiInterfaceProvider,
      Provider<RestDevelopmentSummaryTransformer> restTransformerProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new IssueDevelopmentInfoRemoteDataSource_Factory(apiInterfaceProvider, restTransformerProvider, analyticsProvider);
  }

  /**
   * Static form for building directly from resolved dependencies, in the same argument order as
   * the constructor.
   */
  public static IssueDevelopmentInfoRemoteDataSource newInstance(
      IssueDevelopmentInfoApiInterface apiInterface,
      RestDevelopmentSummaryTransformer restTransformer, JiraUserEventTracker analytics) {
    return new IssueDevelopmentInfoRemoteDataSource(apiInterface, restTransformer, analytics);
  }
}
