/*
 * Supplies CascadingSelectSuggestions derived from the ViewModelProvider held in providerProvider,
 * through IssueScreenModule.Companion.cascadingSelectSuggestions. No module instance is needed
 * because the call goes through the companion object.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.di.CascadingSelectSuggestions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueScreenModule_Companion_CascadingSelectSuggestionsFactory implements Factory<CascadingSelectSuggestions> {
  private final Provider<ViewModelProvider> providerProvider;

  public IssueScreenModule_Companion_CascadingSelectSuggestionsFactory(
      Provider<ViewModelProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  /**
   * The provider is queried on every call and nothing is stored, so repeated calls repeat the
   * companion call.
   */
  @Override
  public CascadingSelectSuggestions get() {
    return cascadingSelectSuggestions(providerProvider.get());
  }

  public static IssueScreenModule_Companion_CascadingSelectSuggestionsFactory create(
      Provider<ViewModelProvider> providerProvider) {
    return new IssueScreenModule_Companion_CascadingSelectSuggestionsFactory(providerProvider);
  }

  public static CascadingSelectSuggestions cascadingSelectSuggestions(ViewModelProvider provider) {
    // Fails with NullPointerException if the companion method returns null instead of a value.
    return Preconditions.checkNotNullFromProvides(IssueScreenModule.Companion.cascadingSelectSuggestions(provider));
  }
}
