/*
 * Supplies the anonymous tracking object from a MediaViewerModule through a Dagger Factory. This
 * is the kind of value that MediaViewer_Factory consumes through its tracking provider. Each get()
 * reads the module afresh.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaViewerModule_AtlassianAnonymousTracking$viewer_releaseFactory implements Factory<AtlassianAnonymousTracking> {
  private final MediaViewerModule module;

  public MediaViewerModule_AtlassianAnonymousTracking$viewer_releaseFactory(
      MediaViewerModule module) {
    this.module = module;
  }

  @Override
  public AtlassianAnonymousTracking get() {
    return atlassianAnonymousTracking$viewer_release(module);
  }

  public static MediaViewerModule_AtlassianAnonymousTracking$viewer_releaseFactory create(
      MediaViewerModule module) {
    return new MediaViewerModule_AtlassianAnonymousTracking$viewer_releaseFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so a
   * MediaViewer is never built with a missing tracker from this path.
   */
  public static AtlassianAnonymousTracking atlassianAnonymousTracking$viewer_release(
      MediaViewerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.atlassianAnonymousTracking$viewer_release());
  }
}
