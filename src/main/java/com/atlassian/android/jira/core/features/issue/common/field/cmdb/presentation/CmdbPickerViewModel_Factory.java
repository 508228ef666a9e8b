/*
 * Builds CmdbPickerViewModel objects from two kinds of input: the search use case and the debounce
 * delay come from providers, while the autocomplete URL, issue id, initial selection, edit type
 * and field value map are passed in on each call. Because get() takes those arguments it
 * implements no provider interface; CmdbPickerViewModel_Factory_Impl wraps it as
 * CmdbPickerViewModel.Factory.
 */
package com.atlassian.android.jira.core.features.issue.common.field.cmdb.presentation;

import com.atlassian.android.jira.core.features.issue.common.data.EditRequest;
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.data.CmdbItem;
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.domain.SearchCmdbUseCase;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class CmdbPickerViewModel_Factory {
  private final Provider<SearchCmdbUseCase> searchCmdbUseCaseProvider;

  private final Provider<Long> debounceMillisProvider;

  public CmdbPickerViewModel_Factory(Provider<SearchCmdbUseCase> searchCmdbUseCaseProvider,
      Provider<Long> debounceMillisProvider) {
    this.searchCmdbUseCaseProvider = searchCmdbUseCaseProvider;
    this.debounceMillisProvider = debounceMillisProvider;
  }

  public CmdbPickerViewModel get(String autoCompleteUrl, long issueId, List<CmdbItem> initialSelectedCmdbItems,
      EditRequest.EditType editType, Map<String, String> fieldValueMap) {
    // debounceMillisProvider.get() returns a Long that is unboxed to long in this call, so a null
    // from that provider would throw a NullPointerException.
    return newInstance(searchCmdbUseCaseProvider.get(), autoCompleteUrl, issueId, initialSelectedCmdbItems, editType, fieldValueMap, debounceMillisProvider.get());
  }

  public static CmdbPickerViewModel_Factory create(
      Provider<SearchCmdbUseCase> searchCmdbUseCaseProvider, Provider<Long> debounceMillisProvider) {
    return new CmdbPickerViewModel_Factory(searchCmdbUseCaseProvider, debounceMillisProvider);
  }

  /**
   * Parameter order differs from get(): the use case comes first and the debounce delay last, with
   * the caller's five values in between.
   */
  public static CmdbPickerViewModel newInstance(SearchCmdbUseCase searchCmdbUseCase, String autoCompleteUrl,
      long issueId, List<CmdbItem> initialSelectedCmdbItems, EditRequest.EditType editType,
      Map<String, String> fieldValueMap, long debounceMillis) {
    return new CmdbPickerViewModel(searchCmdbUseCase, autoCompleteUrl, issueId, initialSelectedCmdbItems, editType, fieldValueMap, debounceMillis);
  }
}
