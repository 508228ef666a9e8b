/*
 * Builds RequestParticipantsEditor objects for Dagger, passing each new editor a FragmentManager
 * obtained from the injected provider.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestParticipantsEditor_Factory
    implements Factory<RequestParticipantsEditor> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public RequestParticipantsEditor_Factory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public RequestParticipantsEditor get() {
    // The provider is consulted on each get() call, so every editor gets the FragmentManager
    // current at that call, not one fixed when the factory was made.
    return newInstance(fragmentManagerProvider.get());
  }

  public static RequestParticipantsEditor_Factory create(
      Provider<FragmentManager> fragmentManagerProvider) {
    return new RequestParticipantsEditor_Factory(fragmentManagerProvider);
  }

  /**
   * Direct construction for callers that already hold a FragmentManager.
   */
  public static RequestParticipantsEditor newInstance(FragmentManager fragmentManager) {
    return new RequestParticipantsEditor(fragmentManager);
  }
}
