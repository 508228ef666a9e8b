/*
 * Produces EcoSystemMultiSelectListEditor objects for Dagger from one FragmentManager provider.
 * The provider is read only inside get, once per call, and its result goes to newInstance, which
 * runs the constructor. No editor is kept, so repeated get calls return distinct editors that may
 * share one fragment manager.
 */
package com.atlassian.android.jira.core.features.issue.common.field.multiselect.ecosystem;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EcoSystemMultiSelectListEditor_Factory implements Factory<EcoSystemMultiSelectListEditor> {
  private final Provider<FragmentManager> fragmentManangerProvider;

  public EcoSystemMultiSelectListEditor_Factory(
      Provider<FragmentManager> fragmentManangerProvider) {
    this.fragmentManangerProvider = fragmentManangerProvider;
  }

  @Override
  public EcoSystemMultiSelectListEditor get() {
    return newInstance(fragmentManangerProvider.get());
  }

  public static EcoSystemMultiSelectListEditor_Factory create(
      Provider<FragmentManager> fragmentManangerProvider) {
    return new EcoSystemMultiSelectListEditor_Factory(fragmentManangerProvider);
  }

  public static EcoSystemMultiSelectListEditor newInstance(FragmentManager fragmentManger) {
    return new EcoSystemMultiSelectListEditor(fragmentManger);
  }
}
