/*
 * Supplies the Context held by a MediaViewerModule to Dagger. Each get() goes back to the module
 * through the static helper.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaViewerModule_Context$viewer_releaseFactory implements Factory<Context> {
  private final MediaViewerModule module;

  public MediaViewerModule_Context$viewer_releaseFactory(MediaViewerModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return context$viewer_release(module);
  }

  public static MediaViewerModule_Context$viewer_releaseFactory create(MediaViewerModule module) {
    return new MediaViewerModule_Context$viewer_releaseFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns a null Context.
   */
  public static Context context$viewer_release(MediaViewerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.context$viewer_release());
  }
}
