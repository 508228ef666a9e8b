/*
 * Builds ShouldShowInAppReviewImpl objects for Dagger by taking an AppPrefs, a DateTimeProvider
 * and a Context from three providers and passing them to its constructor. create wraps the
 * providers in a factory, and get resolves them on every call. newInstance does the actual
 * construction, so it can also be called directly with ready values.
 */
package com.atlassian.android.jira.core.features.issue.view.store;

import android.content.Context;

import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldShowInAppReviewImpl_Factory implements Factory<ShouldShowInAppReviewImpl> {
  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<Context> contextProvider;

  public ShouldShowInAppReviewImpl_Factory(
      Provider<AppPrefs> appPrefsProvider, Provider<DateTimeProvider> dateTimeProvider,
      Provider<Context> contextProvider) {
    this.appPrefsProvider = appPrefsProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShouldShowInAppReviewImpl get() {
    // Each call asks all three providers again and constructs a new ShouldShowInAppReviewImpl.
    // Whether those dependencies are shared between instances depends on what the providers
    // return.
    return newInstance(appPrefsProvider.get(), dateTimeProvider.get(), contextProvider.get());
  }

  public static ShouldShowInAppReviewImpl_Factory create(
      Provider<AppPrefs> appPrefsProvider, Provider<DateTimeProvider> dateTimeProvider,
      Provider<Context> contextProvider) {
    return new ShouldShowInAppReviewImpl_Factory(appPrefsProvider, dateTimeProvider, contextProvider);
  }

  public static ShouldShowInAppReviewImpl newInstance(AppPrefs appPrefs,
      DateTimeProvider dateTimeProvider, Context context) {
    return new ShouldShowInAppReviewImpl(appPrefs, dateTimeProvider, context);
  }
}
