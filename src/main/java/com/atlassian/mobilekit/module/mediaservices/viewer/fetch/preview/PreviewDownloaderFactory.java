/*
 * Builds a PreviewDownloader for injection from two providers held since construction. Each
 * create() call asks both providers for a service at that moment and hands the pair to a new
 * downloader. Every provider and every service it returns goes through checkNotNull, so a missing
 * binding fails when the downloader is created, with a message giving the argument's position.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.preview;

import com.atlassian.mobilekit.module.mediaservices.apiclient.binary.BinaryService;
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageService;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates a PreviewDownloader from the current providers on every call.
 */
public final class PreviewDownloaderFactory {
  private final Provider<ImageService> imageServiceProvider;
  private final Provider<BinaryService> binaryServiceProvider;

  @Inject
  public PreviewDownloaderFactory(Provider<ImageService> imageServiceProvider, Provider<BinaryService> binaryServiceProvider) {
    this.imageServiceProvider = checkNotNull(imageServiceProvider, 1, 2);
    this.binaryServiceProvider = checkNotNull(binaryServiceProvider, 2, 2);
  }

  /**
   * Nothing is cached between calls, so each downloader gets whatever the providers return right
   * then.
   */
  public PreviewDownloader create() {
    return new PreviewDownloader(checkNotNull(imageServiceProvider.get(), 1, 2), checkNotNull(binaryServiceProvider.get(), 2, 2));
  }

  /**
   * Returns reference unchanged so it can wrap an argument inline; a null throws with its place,
   * e.g. a null BinaryService from create() reads "Argument 2 of 2".
   */
  private static <T> T checkNotNull(T reference, int argumentIndex, int parametersCount) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument " + argumentIndex + " of " + parametersCount);
    }
    return reference;
  }
}
