/*
 * Makes the MediaAuthenticator from a MediaViewerModule injectable through a Dagger Factory.
 * MediaViewer_Factory can use it as its authenticator provider, and each get() asks the module
 * again.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger;

import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaViewerModule_MediaAuthenticator$viewer_releaseFactory implements Factory<MediaAuthenticator> {
  private final MediaViewerModule module;

  public MediaViewerModule_MediaAuthenticator$viewer_releaseFactory(MediaViewerModule module) {
    this.module = module;
  }

  @Override
  public MediaAuthenticator get() {
    return mediaAuthenticator$viewer_release(module);
  }

  public static MediaViewerModule_MediaAuthenticator$viewer_releaseFactory create(
      MediaViewerModule module) {
    return new MediaViewerModule_MediaAuthenticator$viewer_releaseFactory(module);
  }

  /**
   * Used by get() and callable directly. checkNotNullFromProvides throws NullPointerException when
   * the module returns null, so the viewer never receives a null authenticator through this path.
   */
  public static MediaAuthenticator mediaAuthenticator$viewer_release(MediaViewerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.mediaAuthenticator$viewer_release());
  }
}
