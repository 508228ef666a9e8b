/*
 * Implements CmdbPickerViewModel.Factory by forwarding each create call to a
 * CmdbPickerViewModel_Factory, which adds the dependencies held by the graph.
 */
package com.atlassian.android.jira.core.features.issue.common.field.cmdb.presentation;

import com.atlassian.android.jira.core.features.issue.common.data.EditRequest;
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.data.CmdbItem;

import dagger.internal.InstanceFactory;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class CmdbPickerViewModel_Factory_Impl implements CmdbPickerViewModel.Factory {
  private final CmdbPickerViewModel_Factory delegateFactory;

  CmdbPickerViewModel_Factory_Impl(CmdbPickerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CmdbPickerViewModel create(long issueId, String autoCompleteUrl, List<CmdbItem> initialSelectedCmdbItems,
      EditRequest.EditType editType, Map<String, String> fieldValueMap) {
    // The interface takes issueId before autoCompleteUrl and the delegate takes them the other way
    // round, so the first two arguments are swapped; create(42, url, ...) becomes get(url, 42,
    // ...).
    return delegateFactory.get(autoCompleteUrl, issueId, initialSelectedCmdbItems, editType, fieldValueMap);
  }

  public static Provider<CmdbPickerViewModel.Factory> create(
      CmdbPickerViewModel_Factory delegateFactory) {
    // InstanceFactory wraps this single Impl object, so every get() on the returned Provider
    // yields the same factory.
    return InstanceFactory.create(new CmdbPickerViewModel_Factory_Impl(delegateFactory));
  }
}
