/*
 * Provides a ContentResolver by resolving a Context and passing it to
 * UnauthenticatedModule.provideContentResolver. get() repeats both steps on every call, because no
 * resolver is kept in this factory.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final UnauthenticatedModule module;

  private final Provider<Context> contextProvider;

  public UnauthenticatedModule_ProvideContentResolverFactory(UnauthenticatedModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    // The Context is looked up on each call rather than captured in the constructor, so the
    // factory itself never holds a Context.
    return provideContentResolver(module, contextProvider.get());
  }

  public static UnauthenticatedModule_ProvideContentResolverFactory create(
      UnauthenticatedModule module, Provider<Context> contextProvider) {
    return new UnauthenticatedModule_ProvideContentResolverFactory(module, contextProvider);
  }

  public static ContentResolver provideContentResolver(UnauthenticatedModule instance,
      Context context) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideContentResolver(context));
  }
}
