/*
 * Supplies UserSearchParams derived from the MultiUserPickerFragment in
 * userPickerFragmentProvider, through
 * MultiUserPickerFragmentModule.Companion.provideUserSearchParams. It follows the same
 * fragment-to-value path as the selected-user factory and has its own static entry point for
 * direct calls.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi.MultiUserPickerFragment;
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserSearchParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiUserPickerFragmentModule_Companion_ProvideUserSearchParamsFactory implements Factory<UserSearchParams> {
  private final Provider<MultiUserPickerFragment> userPickerFragmentProvider;

  public MultiUserPickerFragmentModule_Companion_ProvideUserSearchParamsFactory(
      Provider<MultiUserPickerFragment> userPickerFragmentProvider) {
    this.userPickerFragmentProvider = userPickerFragmentProvider;
  }

  /**
   * The fragment is fetched at each call, and the companion method builds the params again each
   * time; no value is held here.
   */
  @Override
  public UserSearchParams get() {
    return provideUserSearchParams(userPickerFragmentProvider.get());
  }

  public static MultiUserPickerFragmentModule_Companion_ProvideUserSearchParamsFactory create(
      Provider<MultiUserPickerFragment> userPickerFragmentProvider) {
    return new MultiUserPickerFragmentModule_Companion_ProvideUserSearchParamsFactory(userPickerFragmentProvider);
  }

  public static UserSearchParams provideUserSearchParams(MultiUserPickerFragment fragment) {
    // Fails with NullPointerException if the companion method returns null.
    return Preconditions.checkNotNullFromProvides(MultiUserPickerFragmentModule.Companion.provideUserSearchParams(fragment));
  }
}
