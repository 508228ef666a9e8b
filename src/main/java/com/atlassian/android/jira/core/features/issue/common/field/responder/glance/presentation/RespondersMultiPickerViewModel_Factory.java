package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation;

import com.atlassian.android.jira.core.features.issue.common.field.responder.data.Responder;
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.domain.SearchRespondersUseCase;

import java.util.List;

import javax.inject.Provider;

/**
 * Creates RespondersMultiPickerViewModel from a caller-supplied autoCompleteUrl and initial
 * selection, plus the injected search use case and debounce period.
 */
public final class RespondersMultiPickerViewModel_Factory {
  private final Provider<SearchRespondersUseCase> searchRespondersUseCaseProvider;

  private final Provider<Long> debounceMillisProvider;

  public RespondersMultiPickerViewModel_Factory(
      Provider<SearchRespondersUseCase> searchRespondersUseCaseProvider,
      Provider<Long> debounceMillisProvider) {
    this.searchRespondersUseCaseProvider = searchRespondersUseCaseProvider;
    this.debounceMillisProvider = debounceMillisProvider;
  }

  public RespondersMultiPickerViewModel get(String autoCompleteUrl,
      List<Responder> initialSelectedResponders) {
    // debounceMillisProvider yields a boxed Long that unboxes into the long parameter. A null from
    // it throws NullPointerException here.
    return newInstance(searchRespondersUseCaseProvider.get(), autoCompleteUrl, initialSelectedResponders, debounceMillisProvider.get());
  }

  public static RespondersMultiPickerViewModel_Factory create(
      Provider<SearchRespondersUseCase> searchRespondersUseCaseProvider,
      Provider<Long> debounceMillisProvider) {
    return new RespondersMultiPickerViewModel_Factory(searchRespondersUseCaseProvider, debounceMillisProvider);
  }

  /**
   * The parameter order differs from get(). The search use case comes first, matching the
   * constructor.
   */
  public static RespondersMultiPickerViewModel newInstance(
      SearchRespondersUseCase searchRespondersUseCase, String autoCompleteUrl,
      List<Responder> initialSelectedResponders, long debounceMillis) {
    return new RespondersMultiPickerViewModel(searchRespondersUseCase, autoCompleteUrl, initialSelectedResponders, debounceMillis);
  }
}
