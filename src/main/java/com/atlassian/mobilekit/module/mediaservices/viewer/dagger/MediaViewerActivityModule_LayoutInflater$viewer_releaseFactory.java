/*
 * Hands the LayoutInflater provided by a MediaViewerActivityModule to Dagger. The factory keeps
 * only the module, and every get() asks it for the inflater again.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger;

import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaViewerActivityModule_LayoutInflater$viewer_releaseFactory implements Factory<LayoutInflater> {
  private final MediaViewerActivityModule module;

  public MediaViewerActivityModule_LayoutInflater$viewer_releaseFactory(
      MediaViewerActivityModule module) {
    this.module = module;
  }

  @Override
  public LayoutInflater get() {
    return layoutInflater$viewer_release(module);
  }

  public static MediaViewerActivityModule_LayoutInflater$viewer_releaseFactory create(
      MediaViewerActivityModule module) {
    return new MediaViewerActivityModule_LayoutInflater$viewer_releaseFactory(module);
  }

  /**
   * Used by get() and callable on its own. checkNotNullFromProvides throws NullPointerException
   * when the module's inflater is null, stopping the null before it reaches a consumer.
   */
  public static LayoutInflater layoutInflater$viewer_release(MediaViewerActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.layoutInflater$viewer_release());
  }
}
