/*
 * Exposes the module's code-presenter flag to Dagger as a Boolean factory.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger;

import dagger.internal.Factory;

public final class MediaViewerModule_CodePresenterEnabled$viewer_releaseFactory implements Factory<Boolean> {
  private final MediaViewerModule module;

  public MediaViewerModule_CodePresenterEnabled$viewer_releaseFactory(MediaViewerModule module) {
    this.module = module;
  }

  /**
   * The primitive from the helper is autoboxed here, so this factory cannot yield null.
   */
  @Override
  public Boolean get() {
    return codePresenterEnabled$viewer_release(module);
  }

  public static MediaViewerModule_CodePresenterEnabled$viewer_releaseFactory create(
      MediaViewerModule module) {
    return new MediaViewerModule_CodePresenterEnabled$viewer_releaseFactory(module);
  }

  /**
   * Returns a primitive, so no not-null check is needed, unlike the object-valued factories.
   */
  public static boolean codePresenterEnabled$viewer_release(MediaViewerModule instance) {
    return instance.codePresenterEnabled$viewer_release();
  }
}
