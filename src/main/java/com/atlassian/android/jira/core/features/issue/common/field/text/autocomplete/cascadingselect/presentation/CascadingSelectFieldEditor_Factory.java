/*
 * Lets Dagger build CascadingSelectFieldEditor objects from a FragmentManager provider. get()
 * resolves the FragmentManager and hands it to newInstance, which calls the constructor directly.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CascadingSelectFieldEditor_Factory implements Factory<CascadingSelectFieldEditor> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public CascadingSelectFieldEditor_Factory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public CascadingSelectFieldEditor get() {
    // The FragmentManager is looked up on each call, so each editor gets whatever the provider
    // returns at that time, not one fixed when the factory was created.
    return newInstance(fragmentManagerProvider.get());
  }

  public static CascadingSelectFieldEditor_Factory create(
      Provider<FragmentManager> fragmentManagerProvider) {
    return new CascadingSelectFieldEditor_Factory(fragmentManagerProvider);
  }

  public static CascadingSelectFieldEditor newInstance(FragmentManager fragmentManager) {
    return new CascadingSelectFieldEditor(fragmentManager);
  }
}
