/*
 * Creates CommentFieldContainer objects for Dagger from an Account and a DevicePolicyApi, each
 * supplied by a separate provider held in a final field. get() resolves both providers and hands
 * them to newInstance. Code that already has the two values can call newInstance directly without
 * the factory.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentFieldContainer_Factory implements Factory<CommentFieldContainer> {
  private final Provider<Account> accountProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  public CommentFieldContainer_Factory(Provider<Account> accountProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider) {
    this.accountProvider = accountProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
  }

  @Override
  public CommentFieldContainer get() {
    // Each call reads both providers again, so the account and device policy reflect the moment of
    // the call, and a new container comes back every time.
    return newInstance(accountProvider.get(), devicePolicyApiProvider.get());
  }

  public static CommentFieldContainer_Factory create(Provider<Account> accountProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider) {
    return new CommentFieldContainer_Factory(accountProvider, devicePolicyApiProvider);
  }

  public static CommentFieldContainer newInstance(Account account,
      DevicePolicyApi devicePolicyApi) {
    return new CommentFieldContainer(account, devicePolicyApi);
  }
}
