/*
 * Builds ProjectRemoteDataSourceImpl objects for Dagger's injection graph from three providers:
 * the project API interface, the REST project transformer and the user event tracker. The
 * constructor only stores the providers. Each call to get() resolves all three, left to right, and
 * passes them to newInstance, which calls the data source constructor directly.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project.remote;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectRemoteDataSourceImpl_Factory implements Factory<ProjectRemoteDataSourceImpl> {
  private final Provider<ProjectApiInterface> apiInterfaceProvider;

  private final Provider<RestProjectTransformer> restTransformerProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  public ProjectRemoteDataSourceImpl_Factory(Provider<ProjectApiInterface> apiInterfaceProvider,
      Provider<RestProjectTransformer> restTransformerProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.restTransformerProvider = restTransformerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ProjectRemoteDataSourceImpl get() {
    // Providers are resolved here on every call, not once in the constructor, so any scoping a
    // provider applies decides whether collaborators are shared. This factory itself keeps no
    // built instance.
    return newInstance(apiInterfaceProvider.get(), restTransformerProvider.get(), analyticsProvider.get());
  }

  public static ProjectRemoteDataSourceImpl_Factory create(
      Provider<ProjectApiInterface> apiInterfaceProvider,
      Provider<RestProjectTransformer> restTransformerProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new ProjectRemoteDataSourceImpl_Factory(apiInterfaceProvider, restTransformerProvider, analyticsProvider);
  }

  public static ProjectRemoteDataSourceImpl newInstance(ProjectApiInterface apiInterface,
      RestProjectTransformer restTransformer, JiraUserEventTracker analytics) {
    return new ProjectRemoteDataSourceImpl(apiInterface, restTransformer, analytics);
  }
}
