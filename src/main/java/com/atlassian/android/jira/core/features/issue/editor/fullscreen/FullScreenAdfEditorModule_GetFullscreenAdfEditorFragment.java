package com.atlassian.android.jira.core.features.issue.editor.fullscreen;

import dagger.android.AndroidInjector;

/**
 * Holds only binding declarations for the fullscreen editor fragment. The private constructor
 * means it is never instantiated.
 */
public abstract class FullScreenAdfEditorModule_GetFullscreenAdfEditorFragment {
  private FullScreenAdfEditorModule_GetFullscreenAdfEditorFragment() {
  }

  /**
   * Exposes the subcomponent factory as an AndroidInjector.Factory so the dispatching injector can
   * find it by fragment class.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FullscreenAdfEditorFragmentSubcomponent.Factory builder);

  public interface FullscreenAdfEditorFragmentSubcomponent extends
      AndroidInjector<FullscreenAdfEditorFragment> {
    interface Factory extends AndroidInjector.Factory<FullscreenAdfEditorFragment> {
    }
  }
}
