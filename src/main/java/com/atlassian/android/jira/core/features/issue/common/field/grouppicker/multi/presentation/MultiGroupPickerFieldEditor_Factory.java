/*
 * Builds MultiGroupPickerFieldEditor objects for Dagger, each constructed with a FragmentManager
 * taken from the injected provider.
 */
package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiGroupPickerFieldEditor_Factory implements Factory<MultiGroupPickerFieldEditor> {
  /**
   * Queried once per get call; the editor keeps the FragmentManager it was built with, so which
   * manager it holds depends on the binding in effect when it is created.
   */
  private final Provider<FragmentManager> fragmentManagerProvider;

  public MultiGroupPickerFieldEditor_Factory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public MultiGroupPickerFieldEditor get() {
    return newInstance(fragmentManagerProvider.get());
  }

  public static MultiGroupPickerFieldEditor_Factory create(
      Provider<FragmentManager> fragmentManagerProvider) {
    return new MultiGroupPickerFieldEditor_Factory(fragmentManagerProvider);
  }

  public static MultiGroupPickerFieldEditor newInstance(FragmentManager fragmentManager) {
    return new MultiGroupPickerFieldEditor(fragmentManager);
  }
}
