/*
 * Assembles RespondersFieldDisplay from the user's Account, a GetIssueId lookup and a
 * ResponderFieldDisplayDelegate. create() and the constructor only capture the three providers;
 * get() resolves each one and forwards them to newInstance, which calls the display's constructor
 * in the same order. Every get() produces a new display.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.presentation;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueId;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RespondersFieldDisplay_Factory implements Factory<RespondersFieldDisplay> {
  private final Provider<Account> accountProvider;

  private final Provider<GetIssueId> getIssueIdProvider;

  private final Provider<ResponderFieldDisplayDelegate> delegateProvider;

  public RespondersFieldDisplay_Factory(Provider<Account> accountProvider,
      Provider<GetIssueId> getIssueIdProvider,
      Provider<ResponderFieldDisplayDelegate> delegateProvider) {
    this.accountProvider = accountProvider;
    this.getIssueIdProvider = getIssueIdProvider;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public RespondersFieldDisplay get() {
    // Each provider is queried once per call, so whether the Account or the delegate is shared
    // between displays is decided by the providers, not by this factory.
    return newInstance(accountProvider.get(), getIssueIdProvider.get(), delegateProvider.get());
  }

  public static RespondersFieldDisplay_Factory create(Provider<Account> accountProvider,
      Provider<GetIssueId> getIssueIdProvider,
      Provider<ResponderFieldDisplayDelegate> delegateProvider) {
    return new RespondersFieldDisplay_Factory(accountProvider, getIssueIdProvider, delegateProvider);
  }

  public static RespondersFieldDisplay newInstance(Account account, GetIssueId getIssueId,
      ResponderFieldDisplayDelegate delegate) {
    return new RespondersFieldDisplay(account, getIssueId, delegate);
  }
}
