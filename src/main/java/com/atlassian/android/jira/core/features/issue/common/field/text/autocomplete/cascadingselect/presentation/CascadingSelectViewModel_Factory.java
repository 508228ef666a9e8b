/*
 * Builds CascadingSelectViewModel objects for Dagger from three providers: the suggestions source
 * and two String values, passed as key and noneText. get() resolves all three and forwards them to
 * newInstance, which calls the constructor with the arguments in the same order.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation;

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.di.CascadingSelectSuggestions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CascadingSelectViewModel_Factory implements Factory<CascadingSelectViewModel> {
  private final Provider<CascadingSelectSuggestions> cascadingSelectSuggestionsProvider;

  /**
   * keyProvider and noneTextProvider have the same type, Provider<String>, and only their position
   * tells them apart. Swapping them in the constructor or in create() would still compile but
   * would pass each string into the other's slot.
   */
  private final Provider<String> keyProvider;

  private final Provider<String> noneTextProvider;

  public CascadingSelectViewModel_Factory(
      Provider<CascadingSelectSuggestions> cascadingSelectSuggestionsProvider,
      Provider<String> keyProvider, Provider<String> noneTextProvider) {
    this.cascadingSelectSuggestionsProvider = cascadingSelectSuggestionsProvider;
    this.keyProvider = keyProvider;
    this.noneTextProvider = noneTextProvider;
  }

  @Override
  public CascadingSelectViewModel get() {
    return newInstance(cascadingSelectSuggestionsProvider.get(), keyProvider.get(), noneTextProvider.get());
  }

  public static CascadingSelectViewModel_Factory create(
      Provider<CascadingSelectSuggestions> cascadingSelectSuggestionsProvider,
      Provider<String> keyProvider, Provider<String> noneTextProvider) {
    return new CascadingSelectViewModel_Factory(cascadingSelectSuggestionsProvider, keyProvider, noneTextProvider);
  }

  public static CascadingSelectViewModel newInstance(
      CascadingSelectSuggestions cascadingSelectSuggestions, String key, String noneText) {
    return new CascadingSelectViewModel(cascadingSelectSuggestions, key, noneText);
  }
}
