package com.atlassian.android.jira.core.features.project.servicedesk.di;

import com.atlassian.android.jira.core.features.project.servicedesk.JsdProjectFragment;

import dagger.android.AndroidInjector;

/**
 * Never instantiated. It only declares the binding for the fragment's injector factory.
 */
public abstract class JsdProjectUiModule_GetFragment {
  private JsdProjectUiModule_GetFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      JsdProjectFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent that injects a JsdProjectFragment. Its Factory is the one bound above.
   */
  public interface JsdProjectFragmentSubcomponent extends AndroidInjector<JsdProjectFragment> {
    public interface Factory extends AndroidInjector.Factory<JsdProjectFragment> {}
  }
}
