/*
 * Supplies ResolutionFieldEditor objects to Dagger, each holding a FragmentManager. The manager
 * comes from the stored Provider inside get(), so creating the factory does not resolve it. Each
 * editor gets whatever the provider returns when it is built. newInstance constructs an editor
 * from a manager the caller already has.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.resolution;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResolutionFieldEditor_Factory implements Factory<ResolutionFieldEditor> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public ResolutionFieldEditor_Factory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public ResolutionFieldEditor get() {
    return newInstance(fragmentManagerProvider.get());
  }

  public static ResolutionFieldEditor_Factory create(
      Provider<FragmentManager> fragmentManagerProvider) {
    return new ResolutionFieldEditor_Factory(fragmentManagerProvider);
  }

  public static ResolutionFieldEditor newInstance(FragmentManager fragmentManager) {
    return new ResolutionFieldEditor(fragmentManager);
  }
}
