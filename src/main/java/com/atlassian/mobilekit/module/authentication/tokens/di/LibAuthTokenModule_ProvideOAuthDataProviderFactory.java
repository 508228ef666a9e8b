/*
 * Builds the OAuth metadata provider from two inputs: get() resolves a Context and the tracking
 * identifiers through their providers, in that order, and passes both to provideOAuthDataProvider,
 * rejecting a null result.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import android.content.Context;
import com.atlassian.mobilekit.module.authentication.provider.AtlassianTrackingIdentifiers;
import com.atlassian.mobilekit.module.authentication.provider.OAuthMetaDataProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies OAuthMetaDataProvider through LibAuthTokenModule.provideOAuthDataProvider; a new call on each get().
 */
public final class LibAuthTokenModule_ProvideOAuthDataProviderFactory implements Factory<OAuthMetaDataProvider> {
  private final Provider<Context> contextProvider;

  /**
   * Held as a provider like the Context, so neither is resolved until get() runs.
   */
  private final Provider<AtlassianTrackingIdentifiers> atlassianTrackingIdentifiersProvider;

  public LibAuthTokenModule_ProvideOAuthDataProviderFactory(Provider<Context> contextProvider, Provider<AtlassianTrackingIdentifiers> atlassianTrackingIdentifiersProvider) {
    this.contextProvider = contextProvider;
    this.atlassianTrackingIdentifiersProvider = atlassianTrackingIdentifiersProvider;
  }

  @Override
  public OAuthMetaDataProvider get() {
    // Each call resolves both providers afresh; the identifiers are not cached here, so they are
    // whatever their provider returns now.
    return provideOAuthDataProvider(contextProvider.get(), atlassianTrackingIdentifiersProvider.get());
  }

  public static LibAuthTokenModule_ProvideOAuthDataProviderFactory create(Provider<Context> contextProvider, Provider<AtlassianTrackingIdentifiers> atlassianTrackingIdentifiersProvider) {
    return new LibAuthTokenModule_ProvideOAuthDataProviderFactory(contextProvider, atlassianTrackingIdentifiersProvider);
  }

  public static OAuthMetaDataProvider provideOAuthDataProvider(Context context, AtlassianTrackingIdentifiers atlassianTrackingIdentifiers) {
    // Static form for callers holding both values; argument order is Context, then identifiers,
    // and checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.provideOAuthDataProvider(context, atlassianTrackingIdentifiers));
  }
}
