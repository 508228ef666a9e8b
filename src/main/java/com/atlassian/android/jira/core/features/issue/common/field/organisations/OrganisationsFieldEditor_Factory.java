/*
 * Creates an OrganisationsFieldEditor around a FragmentManager taken from the stored provider.
 * get() fetches the manager at call time and newInstance runs the constructor, so each get()
 * returns a new editor.
 */
package com.atlassian.android.jira.core.features.issue.common.field.organisations;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrganisationsFieldEditor_Factory implements Factory<OrganisationsFieldEditor> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public OrganisationsFieldEditor_Factory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public OrganisationsFieldEditor get() {
    return newInstance(fragmentManagerProvider.get());
  }

  public static OrganisationsFieldEditor_Factory create(
      Provider<FragmentManager> fragmentManagerProvider) {
    return new OrganisationsFieldEditor_Factory(fragmentManagerProvider);
  }

  /**
   * Direct construction path that get() also uses; callers that already have a FragmentManager can
   * call it without a provider.
   */
  public static OrganisationsFieldEditor newInstance(FragmentManager fragmentManager) {
    return new OrganisationsFieldEditor(fragmentManager);
  }
}
