/*
 * Builds SelectListFieldEditor around a FragmentManager: the provider is stored at construction
 * and only read inside get(), which forwards the manager to newInstance. newInstance lets callers
 * that already hold a FragmentManager skip the provider entirely.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectListFieldEditor_Factory implements Factory<SelectListFieldEditor> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public SelectListFieldEditor_Factory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public SelectListFieldEditor get() {
    // A new editor is made on every call.
    return newInstance(fragmentManagerProvider.get());
  }

  public static SelectListFieldEditor_Factory create(
      Provider<FragmentManager> fragmentManagerProvider) {
    return new SelectListFieldEditor_Factory(fragmentManagerProvider);
  }

  public static SelectListFieldEditor newInstance(FragmentManager fragmentManager) {
    return new SelectListFieldEditor(fragmentManager);
  }
}
