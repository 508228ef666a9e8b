/*
 * Builds a CanInvite that wraps a CanInvite from the mobilekit invite API, resolving that delegate
 * from the injected provider each time get() is called.
 */
package com.atlassian.android.jira.core.features.invite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CanInvite_Factory implements Factory<CanInvite> {
  private final Provider<com.atlassian.mobilekit.module.invite.api.CanInvite> canInviteProvider;

  public CanInvite_Factory(Provider<com.atlassian.mobilekit.module.invite.api.CanInvite> canInviteProvider) {
    this.canInviteProvider = canInviteProvider;
  }

  @Override
  public CanInvite get() {
    // Nothing is cached here: every call resolves a fresh delegate and wraps it in a new
    // CanInvite.
    return newInstance(canInviteProvider.get());
  }

  public static CanInvite_Factory create(
      Provider<com.atlassian.mobilekit.module.invite.api.CanInvite> canInviteProvider) {
    return new CanInvite_Factory(canInviteProvider);
  }

  public static CanInvite newInstance(com.atlassian.mobilekit.module.invite.api.CanInvite delegate) {
    return new CanInvite(delegate);
  }
}
