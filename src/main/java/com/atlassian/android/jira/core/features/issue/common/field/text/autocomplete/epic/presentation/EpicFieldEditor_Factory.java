/*
 * Builds EpicFieldEditor objects from a provided FragmentManager: create() stores the provider,
 * and get() resolves it and passes the result to newInstance(), which calls the constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpicFieldEditor_Factory implements Factory<EpicFieldEditor> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public EpicFieldEditor_Factory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public EpicFieldEditor get() {
    return newInstance(fragmentManagerProvider.get());
  }

  public static EpicFieldEditor_Factory create(Provider<FragmentManager> fragmentManagerProvider) {
    return new EpicFieldEditor_Factory(fragmentManagerProvider);
  }

  public static EpicFieldEditor newInstance(FragmentManager fragmentManager) {
    return new EpicFieldEditor(fragmentManager);
  }
}
