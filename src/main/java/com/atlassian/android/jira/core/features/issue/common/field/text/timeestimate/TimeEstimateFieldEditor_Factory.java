/*
 * Produces TimeEstimateFieldEditor objects for Dagger, wiring each one to a FragmentManager pulled
 * from an injected provider when get() is called.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.timeestimate;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeEstimateFieldEditor_Factory implements Factory<TimeEstimateFieldEditor> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public TimeEstimateFieldEditor_Factory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public TimeEstimateFieldEditor get() {
    // The FragmentManager is read on each call and never held, so each editor is tied to the
    // manager the provider yields at its creation.
    return newInstance(fragmentManagerProvider.get());
  }

  public static TimeEstimateFieldEditor_Factory create(
      Provider<FragmentManager> fragmentManagerProvider) {
    return new TimeEstimateFieldEditor_Factory(fragmentManagerProvider);
  }

  public static TimeEstimateFieldEditor newInstance(FragmentManager fragmentManager) {
    return new TimeEstimateFieldEditor(fragmentManager);
  }
}
