package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation;

import com.atlassian.android.jira.core.features.issue.common.field.responder.data.ResponderInfo;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Implements the RespondersGlanceViewModel.Factory interface by forwarding to the delegate's
 * get(responderInfo, issueId).
 */
public final class RespondersGlanceViewModel_Factory_Impl implements RespondersGlanceViewModel.Factory {
  private final RespondersGlanceViewModel_Factory delegateFactory;

  RespondersGlanceViewModel_Factory_Impl(RespondersGlanceViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RespondersGlanceViewModel create(ResponderInfo responderInfo, long issueId) {
    return delegateFactory.get(responderInfo, issueId);
  }

  public static Provider<RespondersGlanceViewModel.Factory> create(
      RespondersGlanceViewModel_Factory delegateFactory) {
    // InstanceFactory returns this one wrapper on every get(), so every injection site shares it.
    return InstanceFactory.create(new RespondersGlanceViewModel_Factory_Impl(delegateFactory));
  }
}
