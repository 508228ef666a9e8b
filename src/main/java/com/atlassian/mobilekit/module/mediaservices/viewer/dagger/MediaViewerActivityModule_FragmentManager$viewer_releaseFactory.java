/*
 * Provides the FragmentManager from a MediaViewerActivityModule through a Dagger Factory. get()
 * calls the static helper, which reads the module each time rather than storing the result.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaViewerActivityModule_FragmentManager$viewer_releaseFactory implements Factory<FragmentManager> {
  private final MediaViewerActivityModule module;

  public MediaViewerActivityModule_FragmentManager$viewer_releaseFactory(
      MediaViewerActivityModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return fragmentManager$viewer_release(module);
  }

  public static MediaViewerActivityModule_FragmentManager$viewer_releaseFactory create(
      MediaViewerActivityModule module) {
    return new MediaViewerActivityModule_FragmentManager$viewer_releaseFactory(module);
  }

  /**
   * A null FragmentManager from the module is rejected by checkNotNullFromProvides with a
   * NullPointerException, so consumers never receive null from this factory.
   */
  public static FragmentManager fragmentManager$viewer_release(MediaViewerActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.fragmentManager$viewer_release());
  }
}
