/*
 * Creates TeamPickerViewModel objects from an injected search use case, a debounce duration, and a
 * SavedStateHandle that the caller supplies. It does not implement Dagger's Factory because get()
 * needs that runtime handle. TeamPickerViewModel_Factory_Impl forwards to it.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.atlassian.android.jira.core.features.issue.common.field.team.domain.TeamSearchUseCase;

import javax.inject.Provider;

public final class TeamPickerViewModel_Factory {
  private final Provider<TeamSearchUseCase> teamSearchUseCaseProvider;

  private final Provider<Long> debounceMillisProvider;

  public TeamPickerViewModel_Factory(Provider<TeamSearchUseCase> teamSearchUseCaseProvider,
      Provider<Long> debounceMillisProvider) {
    this.teamSearchUseCaseProvider = teamSearchUseCaseProvider;
    this.debounceMillisProvider = debounceMillisProvider;
  }

  public TeamPickerViewModel get(SavedStateHandle handle) {
    // The handle is passed through unchanged and the two injected values are resolved per call.
    // The Long from debounceMillisProvider is unboxed into newInstance's long parameter, so a null
    // from that provider throws NullPointerException here.
    return newInstance(teamSearchUseCaseProvider.get(), handle, debounceMillisProvider.get());
  }

  public static TeamPickerViewModel_Factory create(
      Provider<TeamSearchUseCase> teamSearchUseCaseProvider, Provider<Long> debounceMillisProvider) {
    return new TeamPickerViewModel_Factory(teamSearchUseCaseProvider, debounceMillisProvider);
  }

  public static TeamPickerViewModel newInstance(TeamSearchUseCase teamSearchUseCase,
      SavedStateHandle handle, long debounceMillis) {
    return new TeamPickerViewModel(teamSearchUseCase, handle, debounceMillis);
  }
}
