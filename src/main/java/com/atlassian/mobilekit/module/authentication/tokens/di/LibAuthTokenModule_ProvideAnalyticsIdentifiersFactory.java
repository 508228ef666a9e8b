/*
 * Factory with no inputs: get() calls the module's provideAnalyticsIdentifiers directly and
 * rejects a null result, and one shared factory object serves every caller.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.provider.AtlassianTrackingIdentifiers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AtlassianTrackingIdentifiers through LibAuthTokenModule.provideAnalyticsIdentifiers; a new call on each get().
 */
public final class LibAuthTokenModule_ProvideAnalyticsIdentifiersFactory implements Factory<AtlassianTrackingIdentifiers> {
  @Override
  public AtlassianTrackingIdentifiers get() {
    return provideAnalyticsIdentifiers();
  }

  public static LibAuthTokenModule_ProvideAnalyticsIdentifiersFactory create() {
    // Returns the single holder-held factory; it keeps no state, so sharing it changes nothing.
    return InstanceHolder.INSTANCE;
  }

  public static AtlassianTrackingIdentifiers provideAnalyticsIdentifiers() {
    return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.provideAnalyticsIdentifiers());
  }

  /**
   * The JVM creates INSTANCE on first access of this holder, and only once.
   */
  private static final class InstanceHolder {
    private static final LibAuthTokenModule_ProvideAnalyticsIdentifiersFactory INSTANCE = new LibAuthTokenModule_ProvideAnalyticsIdentifiersFactory();
  }
}
