/*
 * Turns the FileLocators provided by a MediaViewerActivityModule into a Dagger Factory. The module
 * is held for the factory's lifetime and queried on every get().
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger;

import com.atlassian.mobilekit.module.mediaservices.viewer.api.FileLocators;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaViewerActivityModule_FileLocators$viewer_releaseFactory implements Factory<FileLocators> {
  private final MediaViewerActivityModule module;

  public MediaViewerActivityModule_FileLocators$viewer_releaseFactory(
      MediaViewerActivityModule module) {
    this.module = module;
  }

  @Override
  public FileLocators get() {
    return fileLocators$viewer_release(module);
  }

  public static MediaViewerActivityModule_FileLocators$viewer_releaseFactory create(
      MediaViewerActivityModule module) {
    return new MediaViewerActivityModule_FileLocators$viewer_releaseFactory(module);
  }

  /**
   * The static form lets callers resolve FileLocators without a factory instance.
   * checkNotNullFromProvides makes a null from the module throw NullPointerException instead of
   * being injected.
   */
  public static FileLocators fileLocators$viewer_release(MediaViewerActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.fileLocators$viewer_release());
  }
}
