/*
 * Supplies a CanInvite by resolving an InviteApi and passing it to
 * InviteModule.Companion.canInvite, so the module method, not a constructor, decides how the
 * CanInvite is built.
 */
package com.atlassian.android.jira.core.features.invite;

import com.atlassian.mobilekit.module.invite.api.InviteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteModule_Companion_CanInviteFactory implements Factory<CanInvite> {
  private final Provider<InviteApi> inviteApiProvider;

  public InviteModule_Companion_CanInviteFactory(Provider<InviteApi> inviteApiProvider) {
    this.inviteApiProvider = inviteApiProvider;
  }

  @Override
  public CanInvite get() {
    return canInvite(inviteApiProvider.get());
  }

  public static InviteModule_Companion_CanInviteFactory create(
      Provider<InviteApi> inviteApiProvider) {
    return new InviteModule_Companion_CanInviteFactory(inviteApiProvider);
  }

  public static CanInvite canInvite(InviteApi inviteApi) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null CanInvite.
    return Preconditions.checkNotNullFromProvides(InviteModule.Companion.canInvite(inviteApi));
  }
}
