/*
 * Adapts TeamPickerViewModel_Factory to the TeamPickerViewModel.Factory interface, so code holding
 * only that interface can create view models by passing a SavedStateHandle.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TeamPickerViewModel_Factory_Impl implements TeamPickerViewModel.Factory {
  private final TeamPickerViewModel_Factory delegateFactory;

  TeamPickerViewModel_Factory_Impl(TeamPickerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TeamPickerViewModel invoke(SavedStateHandle handle) {
    // Forwards straight to the delegate, which resolves the use case and the debounce value on
    // every invocation.
    return delegateFactory.get(handle);
  }

  /**
   * Wraps one new adapter in a Dagger InstanceFactory, so every get() on the returned provider
   * yields that same adapter. createFactoryProvider does the same but is typed as
   * dagger.internal.Provider.
   */
  public static Provider<TeamPickerViewModel.Factory> create(TeamPickerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TeamPickerViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TeamPickerViewModel.Factory> createFactoryProvider(
      TeamPickerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TeamPickerViewModel_Factory_Impl(delegateFactory));
  }
}
