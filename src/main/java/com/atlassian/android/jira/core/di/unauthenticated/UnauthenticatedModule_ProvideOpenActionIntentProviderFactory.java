/*
 * Hands an OpenActionIntentProvider to the dependency graph. get() resolves a Context lazily
 * through its provider and sends it with the module through the static provide method. That method
 * is the single place where the module is called and its result is checked for null.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.content.Context;

import com.atlassian.jira.feature.push.notification.OpenActionIntentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideOpenActionIntentProviderFactory implements Factory<OpenActionIntentProvider> {
  private final UnauthenticatedModule module;

  private final Provider<Context> contextProvider;

  public UnauthenticatedModule_ProvideOpenActionIntentProviderFactory(UnauthenticatedModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OpenActionIntentProvider get() {
    // Each call fetches a fresh Context from the provider and asks the module again.
    return provideOpenActionIntentProvider(module, contextProvider.get());
  }

  public static UnauthenticatedModule_ProvideOpenActionIntentProviderFactory create(
      UnauthenticatedModule module, Provider<Context> contextProvider) {
    return new UnauthenticatedModule_ProvideOpenActionIntentProviderFactory(module, contextProvider);
  }

  public static OpenActionIntentProvider provideOpenActionIntentProvider(
      UnauthenticatedModule instance, Context context) {
    // The module's result is passed through unchanged unless it is null, in which case
    // checkNotNullFromProvides throws.
    return Preconditions.checkNotNullFromProvides(instance.provideOpenActionIntentProvider(context));
  }
}
