/*
 * Supplies the Context from a MediaViewerActivityModule to Dagger. get() forwards to the static
 * helper, which asks the module again on every call.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaViewerActivityModule_Context$viewer_releaseFactory implements Factory<Context> {
  private final MediaViewerActivityModule module;

  public MediaViewerActivityModule_Context$viewer_releaseFactory(
      MediaViewerActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return context$viewer_release(module);
  }

  public static MediaViewerActivityModule_Context$viewer_releaseFactory create(
      MediaViewerActivityModule module) {
    return new MediaViewerActivityModule_Context$viewer_releaseFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so a missing
   * Context fails at injection time rather than at first use.
   */
  public static Context context$viewer_release(MediaViewerActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.context$viewer_release());
  }
}
