/*
 * Produces the LaunchIntentProvider binding by passing a Context from its provider to the module's
 * provideLaunchActivityIntent and null-checking what comes back.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.content.Context;

import com.atlassian.jira.feature.widget.issue.counter.widget.impl.data.LaunchIntentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideLaunchActivityIntentFactory implements Factory<LaunchIntentProvider> {
  private final UnauthenticatedModule module;

  /**
   * Supplies the Context on demand; the factory does not hold one itself.
   */
  private final Provider<Context> contextProvider;

  public UnauthenticatedModule_ProvideLaunchActivityIntentFactory(UnauthenticatedModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LaunchIntentProvider get() {
    // The Context is requested first and then the module method runs; both happen again on each
    // get call.
    return provideLaunchActivityIntent(module, contextProvider.get());
  }

  public static UnauthenticatedModule_ProvideLaunchActivityIntentFactory create(
      UnauthenticatedModule module, Provider<Context> contextProvider) {
    return new UnauthenticatedModule_ProvideLaunchActivityIntentFactory(module, contextProvider);
  }

  public static LaunchIntentProvider provideLaunchActivityIntent(UnauthenticatedModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLaunchActivityIntent(context));
  }
}
