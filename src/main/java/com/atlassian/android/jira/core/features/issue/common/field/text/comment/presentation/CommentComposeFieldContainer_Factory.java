/*
 * Assembles CommentComposeFieldContainer objects for Dagger from an Account and a DevicePolicyApi,
 * each drawn from its own provider. The factory keeps only the two providers and builds nothing up
 * front. get() resolves both and passes them to newInstance, which can also be called directly
 * with values already in hand.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentComposeFieldContainer_Factory implements Factory<CommentComposeFieldContainer> {
  private final Provider<Account> accountProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  public CommentComposeFieldContainer_Factory(Provider<Account> accountProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider) {
    this.accountProvider = accountProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
  }

  @Override
  public CommentComposeFieldContainer get() {
    // Both providers are resolved on each call, account first and then device policy, so every
    // container gets the values current at that call and none is shared.
    return newInstance(accountProvider.get(), devicePolicyApiProvider.get());
  }

  public static CommentComposeFieldContainer_Factory create(Provider<Account> accountProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider) {
    return new CommentComposeFieldContainer_Factory(accountProvider, devicePolicyApiProvider);
  }

  public static CommentComposeFieldContainer newInstance(Account account,
      DevicePolicyApi devicePolicyApi) {
    return new CommentComposeFieldContainer(account, devicePolicyApi);
  }
}
