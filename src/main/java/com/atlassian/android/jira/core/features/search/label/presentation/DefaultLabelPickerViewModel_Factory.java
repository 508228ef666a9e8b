/*
 * Builds DefaultLabelPickerViewModel objects for Dagger from three Providers: a boxed Long
 * debounce delay, the label use case and the backlog filter tracker. get() resolves each one,
 * unboxes the delay with longValue() and passes the three values to newInstance in constructor
 * order. create() is a static alias for the constructor.
 */
package com.atlassian.android.jira.core.features.search.label.presentation;

import com.atlassian.android.jira.core.features.search.BacklogFilterTracker;
import com.atlassian.android.jira.core.features.search.label.presentation.GetLabelsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultLabelPickerViewModel_Factory implements Factory<DefaultLabelPickerViewModel> {
  /**
   * A null Long from this Provider makes get() throw NullPointerException during unboxing, before
   * the view model is built.
   */
  private final Provider<Long> debounceMillisProvider;

  private final Provider<GetLabelsUseCase> getLabelsUseCaseProvider;

  private final Provider<BacklogFilterTracker> backlogFilterTrackerProvider;

  public DefaultLabelPickerViewModel_Factory(Provider<Long> debounceMillisProvider,
      Provider<GetLabelsUseCase> getLabelsUseCaseProvider,
      Provider<BacklogFilterTracker> backlogFilterTrackerProvider) {
    this.debounceMillisProvider = debounceMillisProvider;
    this.getLabelsUseCaseProvider = getLabelsUseCaseProvider;
    this.backlogFilterTrackerProvider = backlogFilterTrackerProvider;
  }

  @Override
  public DefaultLabelPickerViewModel get() {
    return newInstance(debounceMillisProvider.get().longValue(),
        getLabelsUseCaseProvider.get(), backlogFilterTrackerProvider.get());
  }

  public static DefaultLabelPickerViewModel_Factory create(
      Provider<Long> debounceMillisProvider,
      Provider<GetLabelsUseCase> getLabelsUseCaseProvider,
      Provider<BacklogFilterTracker> backlogFilterTrackerProvider) {
    return new DefaultLabelPickerViewModel_Factory(debounceMillisProvider, getLabelsUseCaseProvider, backlogFilterTrackerProvider);
  }

  /**
   * Takes a primitive long, so direct callers cannot pass null for the delay.
   */
  public static DefaultLabelPickerViewModel newInstance(long debounceMillis,
      GetLabelsUseCase getLabelsUseCase, BacklogFilterTracker backlogFilterTracker) {
    return new DefaultLabelPickerViewModel(debounceMillis, getLabelsUseCase, backlogFilterTracker);
  }
}
