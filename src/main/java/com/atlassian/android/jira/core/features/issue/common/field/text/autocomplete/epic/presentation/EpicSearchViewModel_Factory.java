/*
 * Builds EpicSearchViewModel instances around an EpicSearchModel taken from its provider; each
 * get() resolves the provider and constructs a new view model through newInstance().
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpicSearchViewModel_Factory implements Factory<EpicSearchViewModel> {
  private final Provider<EpicSearchModel> modelProvider;

  public EpicSearchViewModel_Factory(Provider<EpicSearchModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public EpicSearchViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static EpicSearchViewModel_Factory create(Provider<EpicSearchModel> modelProvider) {
    return new EpicSearchViewModel_Factory(modelProvider);
  }

  /**
   * Can be called without Dagger to wrap an existing model directly.
   */
  public static EpicSearchViewModel newInstance(EpicSearchModel model) {
    return new EpicSearchViewModel(model);
  }
}
