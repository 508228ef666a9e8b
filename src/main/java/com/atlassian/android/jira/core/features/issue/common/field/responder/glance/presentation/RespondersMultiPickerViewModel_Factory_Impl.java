/*
 * Adapts the injected RespondersMultiPickerViewModel_Factory to the
 * RespondersMultiPickerViewModel.Factory interface, so callers supply the autocomplete URL and the
 * initially selected responders at runtime while the delegate supplies everything else. The static
 * create wraps one adapter in a Dagger InstanceFactory, so every get on that provider returns the
 * same adapter.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation;

import com.atlassian.android.jira.core.features.issue.common.field.responder.data.Responder;

import dagger.internal.InstanceFactory;

import java.util.List;

import javax.inject.Provider;

public final class RespondersMultiPickerViewModel_Factory_Impl implements RespondersMultiPickerViewModel.Factory {
  private final RespondersMultiPickerViewModel_Factory delegateFactory;

  RespondersMultiPickerViewModel_Factory_Impl(
      RespondersMultiPickerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RespondersMultiPickerViewModel create(String autoCompleteUrl, List<Responder> initialSelectedResponders) {
    // Both runtime arguments are passed through unchanged, with no checks here.
    return delegateFactory.get(autoCompleteUrl, initialSelectedResponders);
  }

  public static Provider<RespondersMultiPickerViewModel.Factory> create(
      RespondersMultiPickerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RespondersMultiPickerViewModel_Factory_Impl(delegateFactory));
  }
}
