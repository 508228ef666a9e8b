/*
 * Provides a DeepLinkDispatchActivityProvider by passing a Context to
 * UnauthenticatedModule.provideDeepLinkDispatchActivityIntent. Despite the method name, the value
 * returned is the DeepLinkDispatchActivityProvider type, not an Intent.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.content.Context;

import com.atlassian.android.jira.core.features.deeplink.DeepLinkDispatchActivityProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideDeepLinkDispatchActivityIntentFactory implements Factory<DeepLinkDispatchActivityProvider> {
  private final UnauthenticatedModule module;

  private final Provider<Context> contextProvider;

  public UnauthenticatedModule_ProvideDeepLinkDispatchActivityIntentFactory(
      UnauthenticatedModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeepLinkDispatchActivityProvider get() {
    // Each call fetches a Context and invokes the module again, and no
    // DeepLinkDispatchActivityProvider is kept between calls.
    return provideDeepLinkDispatchActivityIntent(module, contextProvider.get());
  }

  public static UnauthenticatedModule_ProvideDeepLinkDispatchActivityIntentFactory create(
      UnauthenticatedModule module, Provider<Context> contextProvider) {
    return new UnauthenticatedModule_ProvideDeepLinkDispatchActivityIntentFactory(module, contextProvider);
  }

  public static DeepLinkDispatchActivityProvider provideDeepLinkDispatchActivityIntent(
      UnauthenticatedModule instance, Context context) {
    // Throws NullPointerException if the module returns null, so injection sites always receive a
    // value.
    return Preconditions.checkNotNullFromProvides(instance.provideDeepLinkDispatchActivityIntent(context));
  }
}
