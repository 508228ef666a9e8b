/*
 * Exposes the ActionBar held by a MediaViewerActivityModule as a Dagger Factory. Each get() call
 * goes back to the module, and nothing is kept here.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger;

import androidx.appcompat.app.ActionBar;

import dagger.internal.Factory;

public final class MediaViewerActivityModule_ActionBar$viewer_releaseFactory implements Factory<ActionBar> {
  private final MediaViewerActivityModule module;

  public MediaViewerActivityModule_ActionBar$viewer_releaseFactory(MediaViewerActivityModule module) {
    this.module = module;
  }

  @Override
  public ActionBar get() {
    return actionBar$viewer_release(module);
  }

  public static MediaViewerActivityModule_ActionBar$viewer_releaseFactory create(
      MediaViewerActivityModule module) {
    return new MediaViewerActivityModule_ActionBar$viewer_releaseFactory(module);
  }

  /**
   * The module's result is returned without a not-null check, so a null ActionBar passes straight
   * through to whoever injects it.
   */
  public static ActionBar actionBar$viewer_release(MediaViewerActivityModule instance) {
    return instance.actionBar$viewer_release();
  }
}
