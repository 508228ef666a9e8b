/*
 * Holds providers of the metadata service and of a Boolean flag, not their values. It checks both
 * providers when constructed, and both provided values on each create, throwing
 * NullPointerException that names the argument's position.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.preview;

import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataService;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates a MetadataLoader from the current providers on every call.
 */
public final class MetadataLoaderFactory {
  private final Provider<MetadataService> metadataServiceProvider;
  private final Provider<Boolean> codePresenterEnabledProvider;

  @Inject
  public MetadataLoaderFactory(Provider<MetadataService> metadataServiceProvider, Provider<Boolean> codePresenterEnabledProvider) {
    // Positions count from 1 among the two arguments; the flag provider, for example, is argument
    // 2 of 2.
    this.metadataServiceProvider = checkNotNull(metadataServiceProvider, 1, 2);
    this.codePresenterEnabledProvider = checkNotNull(codePresenterEnabledProvider, 2, 2);
  }

  public MetadataLoader create() {
    // A null from either provider fails here, before the loader is built.
    return new MetadataLoader(checkNotNull(metadataServiceProvider.get(), 1, 2), checkNotNull(codePresenterEnabledProvider.get(), 2, 2));
  }

  /**
   * Returns the reference unchanged, so the check can sit inline in assignments and calls.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex, int parametersCount) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument " + argumentIndex + " of " + parametersCount);
    }
    return reference;
  }
}
