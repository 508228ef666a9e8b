/*
 * Builds TransitionWorklogFieldEditor objects for Dagger. Each get call pulls a FragmentManager
 * from the held provider and passes it to the editor constructor, so every call returns a new
 * editor.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.transition;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransitionWorklogFieldEditor_Factory implements Factory<TransitionWorklogFieldEditor> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public TransitionWorklogFieldEditor_Factory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public TransitionWorklogFieldEditor get() {
    return newInstance(fragmentManagerProvider.get());
  }

  /**
   * Only stores the provider; no FragmentManager is requested until get runs.
   */
  public static TransitionWorklogFieldEditor_Factory create(
      Provider<FragmentManager> fragmentManagerProvider) {
    return new TransitionWorklogFieldEditor_Factory(fragmentManagerProvider);
  }

  /**
   * Sole caller of the editor constructor, usable without a provider when a FragmentManager is
   * already at hand.
   */
  public static TransitionWorklogFieldEditor newInstance(FragmentManager fragmentManager) {
    return new TransitionWorklogFieldEditor(fragmentManager);
  }
}
