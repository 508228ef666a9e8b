/*
 * Creates a new SprintSearchViewModel on each get() call from the SprintSearchModel resolved from
 * its provider, so no view model instance is shared between calls.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SprintSearchViewModel_Factory implements Factory<SprintSearchViewModel> {
  /**
   * Typed as SprintSearchModel rather than DefaultSprintSearchModel, so whatever binding the
   * component supplies for that type is injected.
   */
  private final Provider<SprintSearchModel> modelProvider;

  public SprintSearchViewModel_Factory(Provider<SprintSearchModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public SprintSearchViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static SprintSearchViewModel_Factory create(Provider<SprintSearchModel> modelProvider) {
    return new SprintSearchViewModel_Factory(modelProvider);
  }

  public static SprintSearchViewModel newInstance(SprintSearchModel model) {
    return new SprintSearchViewModel(model);
  }
}
