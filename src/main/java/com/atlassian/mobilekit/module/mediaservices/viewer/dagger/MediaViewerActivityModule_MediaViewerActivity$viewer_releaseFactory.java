/*
 * Makes the MediaViewerActivity held by a MediaViewerActivityModule injectable through a Dagger
 * Factory. get() delegates to the static helper, so no activity reference is stored beyond the
 * module itself.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaViewerActivityModule_MediaViewerActivity$viewer_releaseFactory implements Factory<MediaViewerActivity> {
  private final MediaViewerActivityModule module;

  public MediaViewerActivityModule_MediaViewerActivity$viewer_releaseFactory(
      MediaViewerActivityModule module) {
    this.module = module;
  }

  @Override
  public MediaViewerActivity get() {
    return mediaViewerActivity$viewer_release(module);
  }

  public static MediaViewerActivityModule_MediaViewerActivity$viewer_releaseFactory create(
      MediaViewerActivityModule module) {
    return new MediaViewerActivityModule_MediaViewerActivity$viewer_releaseFactory(module);
  }

  /**
   * The module is asked for the activity on every call. checkNotNullFromProvides turns a null
   * answer into a NullPointerException at injection time instead of a later failure inside the
   * viewer.
   */
  public static MediaViewerActivity mediaViewerActivity$viewer_release(
      MediaViewerActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.mediaViewerActivity$viewer_release());
  }
}
