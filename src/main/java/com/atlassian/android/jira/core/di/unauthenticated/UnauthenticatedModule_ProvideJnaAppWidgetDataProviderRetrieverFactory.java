/*
 * Supplies the JnaAppWidgetDataProviderRetriever. get takes a Context from its provider and hands
 * it to the module's provideJnaAppWidgetDataProviderRetriever, whose result must not be null.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.content.Context;

import com.atlassian.jira.feature.widget.issue.counter.widget.data.JnaAppWidgetDataProviderRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideJnaAppWidgetDataProviderRetrieverFactory implements Factory<JnaAppWidgetDataProviderRetriever> {
  private final UnauthenticatedModule module;

  /**
   * Context source, resolved on each get call rather than when the factory is created.
   */
  private final Provider<Context> contextProvider;

  public UnauthenticatedModule_ProvideJnaAppWidgetDataProviderRetrieverFactory(
      UnauthenticatedModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public JnaAppWidgetDataProviderRetriever get() {
    // No instance is kept here, so every get call both requests a Context and invokes the module
    // method again.
    return provideJnaAppWidgetDataProviderRetriever(module, contextProvider.get());
  }

  public static UnauthenticatedModule_ProvideJnaAppWidgetDataProviderRetrieverFactory create(
      UnauthenticatedModule module, Provider<Context> contextProvider) {
    return new UnauthenticatedModule_ProvideJnaAppWidgetDataProviderRetrieverFactory(module, contextProvider);
  }

  public static JnaAppWidgetDataProviderRetriever provideJnaAppWidgetDataProviderRetriever(
      UnauthenticatedModule instance, Context context) {
    // Null results are rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideJnaAppWidgetDataProviderRetriever(context));
  }
}
