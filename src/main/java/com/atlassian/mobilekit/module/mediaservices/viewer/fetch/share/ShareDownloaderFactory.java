/*
 * Builds a ShareDownloader for injection. The constructor keeps one BinaryService provider, and
 * each create() call takes a fresh value from it. A null provider or a null value throws at once,
 * with a message reading "Argument 1 of 1".
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share;

import com.atlassian.mobilekit.module.mediaservices.apiclient.binary.BinaryService;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates a ShareDownloader from the current provider on every call.
 */
public final class ShareDownloaderFactory {
  private final Provider<BinaryService> binaryServiceProvider;

  @Inject
  public ShareDownloaderFactory(Provider<BinaryService> binaryServiceProvider) {
    this.binaryServiceProvider = checkNotNull(binaryServiceProvider, 1, 1);
  }

  /**
   * The provider is asked on every call, never cached, so each downloader gets the service current
   * at that moment.
   */
  public ShareDownloader create() {
    return new ShareDownloader(checkNotNull(binaryServiceProvider.get(), 1, 1));
  }

  private static <T> T checkNotNull(T reference, int argumentIndex, int parametersCount) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument " + argumentIndex + " of " + parametersCount);
    }
    return reference;
  }
}
