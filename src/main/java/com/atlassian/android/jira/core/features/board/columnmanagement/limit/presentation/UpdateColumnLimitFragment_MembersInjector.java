/*
 * Sets the callback field on an UpdateColumnLimitFragment that already exists, for Dagger, rather
 * than passing the callback through a constructor.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.limit.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateColumnLimitFragment_MembersInjector
    implements MembersInjector<UpdateColumnLimitFragment> {
  private final Provider<UpdateColumnLimitFragment.Callback> callbackProvider;

  public UpdateColumnLimitFragment_MembersInjector(
      Provider<UpdateColumnLimitFragment.Callback> callbackProvider) {
    this.callbackProvider = callbackProvider;
  }

  public static MembersInjector<UpdateColumnLimitFragment> create(
      Provider<UpdateColumnLimitFragment.Callback> callbackProvider) {
    return new UpdateColumnLimitFragment_MembersInjector(callbackProvider);
  }

  /**
   * The provider is read once per injection. The fragment must be injected before it uses
   * callback, or it finds the field unset.
   */
  @Override
  public void injectMembers(UpdateColumnLimitFragment instance) {
    injectCallback(instance, callbackProvider.get());
  }

  /**
   * Writes the field directly, so callback must stay visible to this package and must not be
   * private.
   */
  public static void injectCallback(
      UpdateColumnLimitFragment instance, UpdateColumnLimitFragment.Callback callback) {
    instance.callback = callback;
  }
}
