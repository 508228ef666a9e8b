/*
 * Supplies the FilterTabIntentProvider by passing a Context from its provider into the module's
 * provideFilterTabIntent, with the result null-checked.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.content.Context;

import com.atlassian.android.jira.core.features.filter.issues.FilterTabIntentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideFilterTabIntentFactory implements Factory<FilterTabIntentProvider> {
  private final UnauthenticatedModule module;

  /**
   * Context source; which Context it yields is decided by the binding behind this provider, not by
   * this class.
   */
  private final Provider<Context> contextProvider;

  public UnauthenticatedModule_ProvideFilterTabIntentFactory(UnauthenticatedModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FilterTabIntentProvider get() {
    // The Context is fetched on every get call, so the factory holds no Context between calls.
    return provideFilterTabIntent(module, contextProvider.get());
  }

  public static UnauthenticatedModule_ProvideFilterTabIntentFactory create(
      UnauthenticatedModule module, Provider<Context> contextProvider) {
    return new UnauthenticatedModule_ProvideFilterTabIntentFactory(module, contextProvider);
  }

  public static FilterTabIntentProvider provideFilterTabIntent(UnauthenticatedModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFilterTabIntent(context));
  }
}
