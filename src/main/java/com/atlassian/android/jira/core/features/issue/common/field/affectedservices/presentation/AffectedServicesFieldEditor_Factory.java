/*
 * Dagger factory that constructs an AffectedServicesFieldEditor from a FragmentManager supplied by
 * its provider.
 */
package com.atlassian.android.jira.core.features.issue.common.field.affectedservices.presentation;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AffectedServicesFieldEditor_Factory implements Factory<AffectedServicesFieldEditor> {
  /**
   * The FragmentManager is resolved on each get(), not when the factory is made through create()
   * or the constructor.
   */
  private final Provider<FragmentManager> fragmentManagerProvider;

  public AffectedServicesFieldEditor_Factory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public AffectedServicesFieldEditor get() {
    return newInstance(fragmentManagerProvider.get());
  }

  public static AffectedServicesFieldEditor_Factory create(
      Provider<FragmentManager> fragmentManagerProvider) {
    return new AffectedServicesFieldEditor_Factory(fragmentManagerProvider);
  }

  public static AffectedServicesFieldEditor newInstance(FragmentManager fragmentManager) {
    // newInstance bypasses the provider and can be called with a FragmentManager the caller
    // already holds.
    return new AffectedServicesFieldEditor(fragmentManager);
  }
}
