/*
 * Builds EcoSystemSelectListFieldEditor around a FragmentManager: the stored provider is read on
 * each get(), and the manager is handed to newInstance, which calls the editor constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.ecosystem;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EcoSystemSelectListFieldEditor_Factory implements Factory<EcoSystemSelectListFieldEditor> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public EcoSystemSelectListFieldEditor_Factory(
      Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public EcoSystemSelectListFieldEditor get() {
    return newInstance(fragmentManagerProvider.get());
  }

  /**
   * Wraps the given provider in a new factory. Unlike the no-argument factories above, this does
   * not return a shared instance, because each factory carries its own provider.
   */
  public static EcoSystemSelectListFieldEditor_Factory create(
      Provider<FragmentManager> fragmentManagerProvider) {
    return new EcoSystemSelectListFieldEditor_Factory(fragmentManagerProvider);
  }

  public static EcoSystemSelectListFieldEditor newInstance(FragmentManager fragmentManager) {
    return new EcoSystemSelectListFieldEditor(fragmentManager);
  }
}
