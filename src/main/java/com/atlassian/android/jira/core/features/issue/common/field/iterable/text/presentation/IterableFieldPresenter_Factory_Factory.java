/*
 * Supplies IterableFieldPresenter.Factory, the nested factory type rather than a presenter, built
 * from a LabelSuggestionsProvider and a JiraUserEventTracker. get() resolves both providers and
 * hands them to newInstance(), so each call yields a new Factory object.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.text.presentation;

import com.atlassian.android.jira.core.features.issue.common.field.iterable.text.data.LabelSuggestionsProvider;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IterableFieldPresenter_Factory_Factory implements Factory<IterableFieldPresenter.Factory> {
  private final Provider<LabelSuggestionsProvider> suggestionsProvider;

  /**
   * Despite its name, this provider yields the event tracker itself, which becomes the second
   * constructor argument.
   */
  private final Provider<JiraUserEventTracker> analyticsProvider;

  public IterableFieldPresenter_Factory_Factory(
      Provider<LabelSuggestionsProvider> suggestionsProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.suggestionsProvider = suggestionsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public IterableFieldPresenter.Factory get() {
    return newInstance(suggestionsProvider.get(), analyticsProvider.get());
  }

  public static IterableFieldPresenter_Factory_Factory create(
      Provider<LabelSuggestionsProvider> suggestionsProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new IterableFieldPresenter_Factory_Factory(suggestionsProvider, analyticsProvider);
  }

  /**
   * The parameter named analyticsProvider is the tracker instance, not a provider, passed straight
   * through as the second constructor argument.
   */
  public static IterableFieldPresenter.Factory newInstance(LabelSuggestionsProvider suggestionsProvider,
      JiraUserEventTracker analyticsProvider) {
    return new IterableFieldPresenter.Factory(suggestionsProvider, analyticsProvider);
  }
}
