/*
 * Fills the dependencies of an existing InviteFragment by handing an InviteApi and a SiteProvider
 * to the fragment's inject method, not through a constructor. Both values are resolved from their
 * providers at the moment injectMembers runs.
 */
package com.atlassian.android.jira.core.features.invite;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import com.atlassian.mobilekit.module.invite.api.InviteApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFragment_MembersInjector implements MembersInjector<InviteFragment> {
  private final Provider<InviteApi> inviteApiProvider;

  private final Provider<SiteProvider> siteProvider;

  public InviteFragment_MembersInjector(Provider<InviteApi> inviteApiProvider,
      Provider<SiteProvider> siteProvider) {
    this.inviteApiProvider = inviteApiProvider;
    this.siteProvider = siteProvider;
  }

  public static MembersInjector<InviteFragment> create(Provider<InviteApi> inviteApiProvider,
      Provider<SiteProvider> siteProvider) {
    return new InviteFragment_MembersInjector(inviteApiProvider, siteProvider);
  }

  @Override
  public void injectMembers(InviteFragment instance) {
    // Each provider is read once per injected fragment, so two fragments can receive different
    // instances unless the providers return shared ones.
    injectInject(instance, inviteApiProvider.get(), siteProvider.get());
  }

  public static void injectInject(InviteFragment instance, InviteApi inviteApi,
      SiteProvider siteProvider) {
    instance.inject(inviteApi, siteProvider);
  }
}
