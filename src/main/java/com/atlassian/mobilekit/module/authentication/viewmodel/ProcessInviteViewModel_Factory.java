/*
 * Creates ProcessInviteViewModel objects whose repository is the invite flow repository, unlike
 * the login factories, which take AuthFlowRepository; the internal auth API comes from a second
 * provider. create and the constructor only store the two providers, and nothing is read from them
 * until get.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.repository.invite.ProcessInviteFlowRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ProcessInviteViewModel from its dependencies; a new one on each call.
 */
public final class ProcessInviteViewModel_Factory implements Factory<ProcessInviteViewModel> {
  private final Provider<ProcessInviteFlowRepository> repoProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  public ProcessInviteViewModel_Factory(Provider<ProcessInviteFlowRepository> repoProvider, Provider<AuthInternalApi> authInternalProvider) {
    this.repoProvider = repoProvider;
    this.authInternalProvider = authInternalProvider;
  }

  @Override
  public ProcessInviteViewModel get() {
    // The repository provider is read before the auth API provider, once each, for every view
    // model made.
    return newInstance(repoProvider.get(), authInternalProvider.get());
  }

  public static ProcessInviteViewModel_Factory create(Provider<ProcessInviteFlowRepository> repoProvider, Provider<AuthInternalApi> authInternalProvider) {
    return new ProcessInviteViewModel_Factory(repoProvider, authInternalProvider);
  }

  public static ProcessInviteViewModel newInstance(ProcessInviteFlowRepository repo, AuthInternalApi authInternal) {
    return new ProcessInviteViewModel(repo, authInternal);
  }
}
