/*
 * Exposes the FileStoreFactory from a MediaViewerModule as a Dagger Factory. The factory stores
 * only the module and asks it for a FileStoreFactory on every get().
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger;

import com.atlassian.mobilekit.module.datakit.filestore.FileStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaViewerModule_ProvideFileStoreFactory$viewer_releaseFactory implements Factory<FileStoreFactory> {
  private final MediaViewerModule module;

  public MediaViewerModule_ProvideFileStoreFactory$viewer_releaseFactory(MediaViewerModule module) {
    this.module = module;
  }

  @Override
  public FileStoreFactory get() {
    return provideFileStoreFactory$viewer_release(module);
  }

  public static MediaViewerModule_ProvideFileStoreFactory$viewer_releaseFactory create(
      MediaViewerModule module) {
    return new MediaViewerModule_ProvideFileStoreFactory$viewer_releaseFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so file-store
   * consumers fail at injection time rather than on first use.
   */
  public static FileStoreFactory provideFileStoreFactory$viewer_release(
      MediaViewerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileStoreFactory$viewer_release());
  }
}
