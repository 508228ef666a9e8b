/*
 * Supplies the List<User> that MultiUserPickerFragmentModule.Companion.provideSelectedUser derives
 * from the MultiUserPickerFragment in userPickerFragmentProvider. The list is taken from the
 * fragment at the moment get() runs.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.common.account.model.User;
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi.MultiUserPickerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MultiUserPickerFragmentModule_Companion_ProvideSelectedUserFactory implements Factory<List<User>> {
  private final Provider<MultiUserPickerFragment> userPickerFragmentProvider;

  public MultiUserPickerFragmentModule_Companion_ProvideSelectedUserFactory(
      Provider<MultiUserPickerFragment> userPickerFragmentProvider) {
    this.userPickerFragmentProvider = userPickerFragmentProvider;
  }

  /**
   * The fragment is looked up again at every call and the list is not stored, so each call
   * reflects what the companion method returns for the fragment at that moment.
   */
  @Override
  public List<User> get() {
    return provideSelectedUser(userPickerFragmentProvider.get());
  }

  public static MultiUserPickerFragmentModule_Companion_ProvideSelectedUserFactory create(
      Provider<MultiUserPickerFragment> userPickerFragmentProvider) {
    return new MultiUserPickerFragmentModule_Companion_ProvideSelectedUserFactory(userPickerFragmentProvider);
  }

  public static List<User> provideSelectedUser(MultiUserPickerFragment fragment) {
    // A null list throws NullPointerException; an empty list passes through as the same reference.
    return Preconditions.checkNotNullFromProvides(MultiUserPickerFragmentModule.Companion.provideSelectedUser(fragment));
  }
}
