/*
 * Produces PriorityFieldEditor objects for Dagger, each built around a FragmentManager. get()
 * resolves the manager through the stored Provider only when an editor is requested, and then
 * calls the constructor via newInstance. create merely wraps the Provider, and newInstance also
 * serves code that passes a manager directly.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.priority;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriorityFieldEditor_Factory implements Factory<PriorityFieldEditor> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public PriorityFieldEditor_Factory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public PriorityFieldEditor get() {
    return newInstance(fragmentManagerProvider.get());
  }

  public static PriorityFieldEditor_Factory create(
      Provider<FragmentManager> fragmentManagerProvider) {
    return new PriorityFieldEditor_Factory(fragmentManagerProvider);
  }

  public static PriorityFieldEditor newInstance(FragmentManager fragmentManager) {
    return new PriorityFieldEditor(fragmentManager);
  }
}
