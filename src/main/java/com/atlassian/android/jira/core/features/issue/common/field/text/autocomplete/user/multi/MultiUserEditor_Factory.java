/*
 * Builds MultiUserEditor objects for Dagger, each wired with a FragmentManager taken from the
 * injected provider.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiUserEditor_Factory implements Factory<MultiUserEditor> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public MultiUserEditor_Factory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public MultiUserEditor get() {
    // The FragmentManager is fetched per get() call, so constructing the factory never touches the
    // provider.
    return newInstance(fragmentManagerProvider.get());
  }

  public static MultiUserEditor_Factory create(Provider<FragmentManager> fragmentManagerProvider) {
    return new MultiUserEditor_Factory(fragmentManagerProvider);
  }

  /**
   * Direct path for callers that already hold a FragmentManager and need no provider.
   */
  public static MultiUserEditor newInstance(FragmentManager fragmentManager) {
    return new MultiUserEditor(fragmentManager);
  }
}
