/*
 * Supplies SingleGroupPickerFieldEditor instances to Dagger; each is built around a
 * FragmentManager read from the stored provider only when get runs.
 */
package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.single;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleGroupPickerFieldEditor_Factory implements Factory<SingleGroupPickerFieldEditor> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public SingleGroupPickerFieldEditor_Factory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public SingleGroupPickerFieldEditor get() {
    // The constructor never calls the provider, so the FragmentManager is looked up here on each
    // request and every call returns a fresh editor.
    return newInstance(fragmentManagerProvider.get());
  }

  public static SingleGroupPickerFieldEditor_Factory create(
      Provider<FragmentManager> fragmentManagerProvider) {
    return new SingleGroupPickerFieldEditor_Factory(fragmentManagerProvider);
  }

  /**
   * Static route for callers that already hold a FragmentManager and need no provider.
   */
  public static SingleGroupPickerFieldEditor newInstance(FragmentManager fragmentManager) {
    return new SingleGroupPickerFieldEditor(fragmentManager);
  }
}
