/*
 * Provides the JiraUserEventTrackerRetriever by feeding a Context from its provider into the
 * module's provideJiraUserEventTrackerRetriever. get resolves the Context on each call, and the
 * static helper null-checks the result.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.content.Context;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTrackerRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideJiraUserEventTrackerRetrieverFactory implements Factory<JiraUserEventTrackerRetriever> {
  private final UnauthenticatedModule module;

  /**
   * Queried once per get call; the factory never keeps the Context it returns.
   */
  private final Provider<Context> contextProvider;

  public UnauthenticatedModule_ProvideJiraUserEventTrackerRetrieverFactory(
      UnauthenticatedModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public JiraUserEventTrackerRetriever get() {
    return provideJiraUserEventTrackerRetriever(module, contextProvider.get());
  }

  public static UnauthenticatedModule_ProvideJiraUserEventTrackerRetrieverFactory create(
      UnauthenticatedModule module, Provider<Context> contextProvider) {
    // Only stores the module and the provider; the Context is not requested until get is called.
    return new UnauthenticatedModule_ProvideJiraUserEventTrackerRetrieverFactory(module, contextProvider);
  }

  public static JiraUserEventTrackerRetriever provideJiraUserEventTrackerRetriever(
      UnauthenticatedModule instance, Context context) {
    // A null from the module becomes a NullPointerException here rather than a null injection.
    return Preconditions.checkNotNullFromProvides(instance.provideJiraUserEventTrackerRetriever(context));
  }
}
