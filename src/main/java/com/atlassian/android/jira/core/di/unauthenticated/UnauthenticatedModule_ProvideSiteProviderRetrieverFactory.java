/*
 * Hands a SiteProviderRetriever to the dependency graph. get() resolves a Context through its
 * provider and passes it with UnauthenticatedModule to the static provide method. That method
 * calls provideSiteProviderRetriever(context) and throws on null, so injection sites never see a
 * missing retriever.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.content.Context;

import com.atlassian.jira.feature.profile.SiteProviderRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideSiteProviderRetrieverFactory implements Factory<SiteProviderRetriever> {
  private final UnauthenticatedModule module;

  private final Provider<Context> contextProvider;

  public UnauthenticatedModule_ProvideSiteProviderRetrieverFactory(UnauthenticatedModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SiteProviderRetriever get() {
    // The Context is resolved anew on each call, and this factory stores no result.
    return provideSiteProviderRetriever(module, contextProvider.get());
  }

  public static UnauthenticatedModule_ProvideSiteProviderRetrieverFactory create(
      UnauthenticatedModule module, Provider<Context> contextProvider) {
    return new UnauthenticatedModule_ProvideSiteProviderRetrieverFactory(module, contextProvider);
  }

  public static SiteProviderRetriever provideSiteProviderRetriever(UnauthenticatedModule instance,
      Context context) {
    // checkNotNullFromProvides converts a null from the module into an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideSiteProviderRetriever(context));
  }
}
